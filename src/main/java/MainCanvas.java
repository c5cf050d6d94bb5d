/*
 * Runs the application's control loop on the thread that calls run: runApp resets all static
 * state, loads or creates a session id, shows the main form, then polls the Command held in FW.LC.
 * It takes and clears that Command under a lock on FW.fw, so each one is handled once. Each
 * recognised command either builds another screen and adds a Back command to it, saves the
 * settings fields, sends the message, or leaves the loop. All state lives in public static fields.
 * paint only copies the off-screen image, and the key handlers record the last pressed and the
 * currently held key codes.
 */
import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public class MainCanvas extends Canvas implements Runnable
{ 				
	public MainCanvas() {
	}

	public static Random rng;
	public static Image image;
	public static MainCanvas instance;
	public static Graphics graphics;
	public static int lastKeyCode;
	/**
	 * Set on press and cleared to 0 on release, so a nonzero value means a key is down;
	 * lastKeyCode is never cleared.
	 */
	public static int keyHeld;
    	public static int[] buffer;
	/**
	 * Values returned by FW.F.append and FS.add; the FS ones are later passed to FS.getString and
	 * FS.setString to read fields back. id_static is overwritten by each append.
	 */
	public static int id_static, id_number, id_mail, id_cenasms, id_cenamb;
	/**
	 * The loop matches these by object identity against clicked, so a command counts only if it is
	 * the very object added to the current screen.
	 */
	public static Command cmd_snd, cmd_opers, cmd_info, cmd_about, clicked, cmd_close, cmd_exit;
	public static Command cmd_ok, cmd_options, cmd_podderjka, cmd_update;
	public static int id_name, id_text;
	/**
	 * The loop repeats while this is 0; the loop leaves only through its break on cmd_exit.
	 */
	public static int leave;
	public static String mymail, sess, text; 

	public void paint(Graphics g)
	{
		g.drawImage(MainCanvas.image, 0, 0, Graphics.TOP | Graphics.LEFT);
	}
							
	public void run()
	{
	   try {
		   // Any exception from runApp is swallowed here, so the thread ends without reaching
		   // destroyApp.
		   MainCanvas.runApp();
	   }
	   catch (Exception e) {}				
	}
								
	public void keyPressed(int keyCode)
	{
	   MainCanvas.lastKeyCode = keyCode;
	   MainCanvas.keyHeld = keyCode;
	}
												
	public void keyReleased(int keyCode)
	{
	   MainCanvas.keyHeld = 0;
	}
										
	public static void mainform() throws Exception
	{
	   String name = new String();
	   name = FS.getString(id_number);
	   name = new String(name);
	   // Each call builds a new Form, so Back and Save can call mainform again to rebuild the main
	   // screen with its fields starting empty.
	   FW.F = new Form(new String());
	   FW.F.setCommandListener(FW.fw);
	   FW.CD = FW.F;
	   Image im0;
	   // createImage throws if the resource is missing, and that propagates out through runApp.
	   im0 = Image.createImage("/logo.png");
	   id_static = FW.F.append(im0);		     
	   char p0 = '\r', p1 = '\n';
	   
	   // A CR LF text item separates the logo from the fields below it.
	   String newline = new StringBuffer(String.valueOf(p0)).append(p1).toString();
	   id_static = FW.F.append(newline);
	   id_number = FS.add("Номер адресата:", "", 20, TextField.PHONENUMBER );
	   id_text = FS.add("Сообщение:", "", 200, TextField.ANY);
		  Image logo;
		  logo = Image.createImage("/webfashionlogo.png");
		  id_static = FW.F.append(logo);
	   // Priorities 1 to 8 order the menu. New Command objects replace the placeholders from
	   // runApp, so identity checks in the loop match these.
	   cmd_snd = new Command("Отправить", Command.OK, 1);
	   FW.CD.addCommand(cmd_snd);
	   cmd_info = new Command("Инфо", Command.SCREEN, 2);
	   FW.CD.addCommand(cmd_info);
	   cmd_opers = new Command("Операторы", Command.SCREEN, 3);
	   FW.CD.addCommand(cmd_opers);
		 cmd_options = new Command("Настройки", Command.SCREEN, 4);
		 FW.CD.addCommand(cmd_options);
		 
		 cmd_update = new Command("Обновление", Command.SCREEN, 5);
		 FW.CD.addCommand(cmd_update);
		 cmd_podderjka = new Command("Поддержка", Command.OK, 6);
		 FW.CD.addCommand(cmd_podderjka);
		 cmd_about = new Command("О программе", Command.SCREEN, 7);
		 FW.CD.addCommand(cmd_about);
	  
		 cmd_exit = new Command("Выход", Command.SCREEN, 8);
	   FW.CD.addCommand(cmd_exit);	 
	   // shown once its fields are in: the host gives a form's focus to its first field only when first shown
	   Display.getDisplay(FW.fw).setCurrent(FW.F);
	}	
	
	/**
	 * Builds the settings form from stored values, using "1" for the SMS price and "8" for the
	 * megabyte price when nothing is stored.
	 */
	public static void options() throws Exception
	{
		String mail = new String();
		String cenasms = new String();
		String cenamb = new String();

	   FW.F = new Form(new String());
	   FW.F.setCommandListener(FW.fw);
	   FW.CD = FW.F;
	   id_static = FW.F.append("Настройки:");
	   mail = funcs.readinfo("mail");
	   mail = new String(mail);
	  
	   cenasms = funcs.readinfo("cenasms");
	   cenasms = new String(cenasms);

	   if (cenasms.compareTo("") == 0) { 
		char c = '1';
		cenasms = new String(String.valueOf(c));
	   }

	   cenamb = funcs.readinfo("cenamb");
	   cenamb = new String(cenamb);

	   if (cenamb.compareTo("") == 0) {
		char c = '8';
		cenamb = new String(String.valueOf(c));
	   }

	   id_mail = FS.add("Е-mail, который будет писаться вначале пришедшей смс:", mail, 20, TextField.EMAILADDR);
	   id_cenamb = FS.add("Цена 1мб. траффика, р.:", cenamb, 20,
TextField.NUMERIC);
	   id_cenasms = FS.add("Цена 1 смс, р.:", cenasms, 20, TextField.NUMERIC);
	   // shown once its fields are in: the host gives a form's focus to its first field only when first shown
	   Display.getDisplay(FW.fw).setCurrent(FW.F);
	}

	public static void runApp()
	   throws Exception
	{
	   int code = 0;
	   rng = new Random();
	   buffer = new int[25];
	   lastKeyCode = code;
	   keyHeld = code;
	   id_static = code;
	   id_number = code;
	   id_mail = code;
	   id_text = code;
	   id_name = code;
	   id_cenasms = code;
	   id_cenamb = code;
	   // Placeholders keep these fields non-null. With a null field, a poll that found no command
	   // (clicked == null) would match it, and cmd_close or cmd_ok would fire before they exist.
	   cmd_snd = new Command(new String(), Command.SCREEN, 1);
	   cmd_opers = new Command(new String(), Command.SCREEN, 1);
	   cmd_info = new Command(new String(), Command.SCREEN, 1);
	   cmd_about = new Command(new String(), Command.SCREEN, 1);
	   clicked = new Command(new String(), Command.SCREEN, 1);
	   cmd_close = new Command(new String(), Command.SCREEN, 1);
	   cmd_options = new Command(new String(), Command.SCREEN, 1);
	   cmd_ok = new Command(new String(), Command.SCREEN, 1);
	   cmd_update = new Command(new String(), Command.SCREEN, 1);
	   cmd_podderjka = new Command(new String(), Command.SCREEN, 1);
	   cmd_exit = new Command(new String(), Command.SCREEN, 1);
	   leave = 0;
	   text = new String();
	   mymail = new String();
	   sess = new String();
      
		  sess = funcs.readinfo("sessid");		  
		  sess = new String(sess);
		  
		  // No stored session id yet: generate and persist a new one
		  if (sess.compareTo("") == 0) {		  
    		  	rng = new Random();		  
		  	// Masking clears the sign bit, so the remainder is 0 to 9999998; nextInt −5 masks to
		  	// 2147483643, and % 9999999 gives 7483857.
		  	String ik = new StringBuffer().append((rng.nextInt() & Integer.MAX_VALUE) % 9999999).toString();
		  	sess = new String(ik);

        	    	// Persisted so later launches reuse the same id instead of generating another.
        	    	funcs.writeinfo("sessid", sess);      
		  }

	   mainform();
	   leave = 0;

	   do {
			Command c;
			// Reading and clearing under the same lock means a command stored at the same moment
			// is neither lost nor handled twice.
			synchronized (FW.fw) {
			c = FW.LC;
			FW.LC = null;
			}
			clicked = c;
					if(clicked == cmd_snd) {
			       if (FS.getString(id_text).compareTo("") == 0) {
				  FW.A = new Alert("Ошибка", "Пустое поле сообщения!", Image.createImage("/alert.png"), AlertType.INFO);
				  Display.getDisplay(FW.fw).setCurrent(FW.A);
				  FW.CD = FW.A;
				  FW.A.setCommandListener(FW.fw);
				  // The alert stays up for two seconds by sleeping this thread, then the main form
				  // is put back by hand.
				  Thread.sleep(2000);
			          Display.getDisplay(FW.fw).setCurrent(FW.F);
			          FW.CD = FW.F;
			       }
			       else { 
				  // Reread on each send, so a newly saved address applies without a restart.
				  mymail = funcs.readinfo("mail"); 
				  mymail = new String(mymail);

				  // -1 means the message was sent; clear the text field then
				  if (funcs.sendmessage(FS.getString(id_number), mymail, FS.getString(id_text), sess) == -1) {
					FS.setString(id_text, "");			         
				  }
			       }
			    }

					if(clicked == cmd_about) {
							funcs.about("2.1");
							// A new Back command goes onto whatever FW.CD holds after the about
							// screen is built.
							cmd_close = new Command("Назад", Command.BACK, 1);
							FW.CD.addCommand(cmd_close);
					}

					if(clicked == cmd_close) {
							mainform();
					}

					if(clicked == cmd_opers)
					 {
					   funcs.operators(); 
							cmd_close = new Command("Назад", Command.BACK, 1);
							FW.CD.addCommand(cmd_close);
					 }

					if(clicked == cmd_info)
					 {
							funcs.info();
							cmd_close = new Command("Назад", Command.BACK, 1);
							FW.CD.addCommand(cmd_close);
					 }

					if(clicked == cmd_options) {
							options();
						    	cmd_close = new Command("Назад", Command.BACK, 1); 
						    	FW.CD.addCommand(cmd_close);
						    	cmd_ok = new Command("Сохранить", Command.SCREEN, 2); 
						    	FW.CD.addCommand(cmd_ok);
					}

					if(clicked == cmd_update) { 
						
						funcs.checkupdate("2.1");
						
					}
								
					// The three settings fields are saved exactly as typed, then the main screen
					// is rebuilt.
					if(clicked == cmd_ok) {

						funcs.writeinfo("mail", FS.getString(id_mail));
						funcs.writeinfo("cenamb", FS.getString(id_cenamb));						
						funcs.writeinfo("cenasms", FS.getString(id_cenasms));

						mainform();
						
				       }
				    
					if(clicked == cmd_exit) {
						break;
				       }

					if(clicked == cmd_podderjka) {
				   	     funcs.podderjka();

						cmd_close = new Command("Назад", Command.BACK, 1); 
						FW.CD.addCommand(cmd_close);						
				    }

			 }
			 while (leave == 0);
			 // Reached only through the break on cmd_exit.
			 FW.fw.destroyApp(true);		  
    	
	}
								
}
