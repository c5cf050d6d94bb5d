import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class funcs {
public funcs(){}
public static int rekcount=0;

// error: 0 - ok, 1 - host not found, 2 - server did not answer with 200
public static Result openinetsrc(String addr, String parametr) throws Exception{
Result nret=new Result();
Command check3=new Command(new String(),Command.SCREEN,1);
Command cancel=new Command(new String(),Command.SCREEN,1);
int net=0;
String stringus=new String();
HttpHelper soedin=new HttpHelper();
int g;
nret.error=net;
nret.answer="";
// traffic is estimated from the address, the body and the headers
String strcheck=addr+parametr+"User-agent Easy SMS Content-type application/x-www-form-urlencoded Content-Length";
int len=parametr.length();
String strcheck2=new StringBuffer().append(len).toString();
strcheck+=strcheck2;
int flen=strcheck.length();
writetraff(flen);
g=soedin.open(addr);
if(g!=-1){
nret.error=1;
}
soedin.setRequestMethod("POST");
soedin.setRequestProperty("User-agent","Cheap SMS");
soedin.setRequestProperty("Content-type","application/x-www-form-urlencoded");
len=parametr.length();
soedin.setRequestProperty("Content-Length",new StringBuffer().append(len).toString());
if(soedin.write(parametr)!=-1){nret.error=1;}
cancel=new Command("Отмена",Command.CANCEL,1);
FW.CD.addCommand(cancel);
g=soedin.request();
FW.CD.removeCommand(cancel);
	      boolean boolval=(g==200)?false:true;
	      if(boolval==true&&nret.error==0){nret.error=2;}
	      stringus=soedin.readResponse();
	      String zelyh=new String(stringus);
              g=zelyh.length();
	      writetraff(g);
nret.answer=zelyh;
soedin.close();
return nret;
}
public static void showerrormessage(int ndr) throws Exception{
boolean bl=(ndr==1)?(true):(false);
if(bl==true){FW.A=new Alert("Ошибка","Хост не найден",Image.createImage("/warning.png"),AlertType.ERROR);
Display.getDisplay(FW.fw).setCurrent(FW.A);
FW.CD=FW.A;
FW.A.setCommandListener(FW.fw);
Thread.sleep(2000);
Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD=FW.F;}
    boolean bl2=(ndr==2)?(true):(false);
    if(bl2==true){FW.A=new Alert("Ошибка","Невозможно отослать данные",Image.createImage("/warning.png"),AlertType.ERROR);
Display.getDisplay(FW.fw).setCurrent(FW.A);
FW.CD=FW.A;
FW.A.setCommandListener(FW.fw);
Thread.sleep(2000);
Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD=FW.F;}
}
// -1 if the string consists of digits only, 0 otherwise (also for an empty string)
public static  int isgoodstring(String s2b) throws Exception{
int boolval=0;
boolean bl;
int i;
int g=0;
int g2=0;
for(int k=0;k<=s2b.length()-1;k++){
    bl=((S.charAt(s2b,k)==(int)'0')|(S.charAt(s2b,k)==(int)'1')|(S.charAt(s2b,k)==(int)'2')|(S.charAt(s2b,k)==(int)'3')|(S.charAt(s2b,k)==(int)'4')|(S.charAt(s2b,k)==(int)'5')|(S.charAt(s2b,k)==(int)'6')|(S.charAt(s2b,k)==(int)'7')|(S.charAt(s2b,k)==(int)'8')|(S.charAt(s2b,k)==(int)'9'))?(true):(false);
    if(bl==false){g=0;break;}
    else{g=-1;}
}
return g;
}
// "#" followed by four digits stands for the character with that code
public static  String decod(String charset) throws Exception{
String evil=new String();
String evil2=new String();
String evil3=new String();
int j=0;
for(int k=0;k<=charset.length()-1;k++){
    boolean bl=((S.charAt(charset,k))==(int)'#')?(true):(false);
    if(bl==true){
    evil2=charset.substring(k+1,(k+1)+4);
    evil3=new String(evil2);
    bl=(isgoodstring(evil3)!=-1)?(false):(true);
    if(bl==true){evil+=""+(char)S.parseInt(evil3);
    k+=evil3.length();}
    }
    else{
        evil+=""+(char)(S.charAt(charset,k));
    }
}
evil2=new String(evil);
return evil2;
}
public static  void writeinfo(String where, String what) throws Exception{
boolean bl;
	      RecordStore handle=RS.open(where);
              bl=(RS.nextRecordID(handle)==1)?(true):(false);
              if(bl==true){RS.addRecord(handle,"");}
                                RS.setRecord(handle,what,1);
	      RS.close(handle);
}
public static  String readinfo(String where) throws Exception{
String str=new String();
String str2=new String();
String str3=new String();
boolean bl;
        RecordStore handle3=RS.open(where);
        bl=(RS.nextRecordID(handle3)==1)?(true):(false);
	if(bl==true){RS.addRecord(handle3,"");}
	String rv=RS.getRecord(handle3,1);
	String readed=new String(rv);
	RS.close(handle3);
        String returnable=new String(readed);
	return returnable;
}
public static  void smscountadd() throws Exception{
int g;
String zfd=readinfo("count");
g=S.parseInt(zfd)+1;
writeinfo("count",new StringBuffer().append(g).toString());
}
public static void writetraff(int rekcn) throws Exception{
int g;
String tr=readinfo("traff");
g=S.parseInt(tr);
g=g+rekcn;
String tr2=new StringBuffer().append(g).toString();
writeinfo("traff",tr2);
}

  public static String gettraff() throws Exception{
    String str3=new String();
    String str4=new String();
    int g;
    String tr=readinfo("traff");
    String str2=new String(tr);
    g=(tr.compareTo("")==0)?(-1):(0);
    if(g!=0){String tr2=String.valueOf((char)(int)'0');str2=new String(tr2);}
    g=S.parseInt(str2);
    boolean bl;
        bl=(((g<1024)&(g>=0)))?(true):(false);
        if(bl==true){String str5=new StringBuffer().append(str2).append(" б.").toString();str3=new String(str5);}
        bl=(((g>=1024)&(g<1048576)))?(true):(false);
        if(bl==true){g=g/1024;String str5=new StringBuffer().append(g).toString();str5=new StringBuffer().append(str5).append(" кб.").toString();str3=new String(str5);}
        bl=(g>=1048576)?(true):(false);
        if(bl==true){g=g/1048576;String str5=new StringBuffer().append(g).toString();str5=new StringBuffer().append(str5).append(" мб.").toString();str3=new String(str5);}
        return str3;
}
// -1 for the Cyrillic letters from 1040 to 1103, 0 otherwise
public static int rus(int ba) throws Exception{
int ret=-1;
int g=0;
boolean bl=(((ba>=1072)|(ba>=1040))&((ba<=1103)|(ba<=1071)))?(true):(false);
g=(bl)?(g=-1):(0);
return g;
}

// Cyrillic letters are sent as "#" and their decimal code
public static String encod(String charset) throws Exception{
String str3=new String();
String str5=new String();
String str2=new String();
boolean bl;
String evil=new String();
int g=0;
for(int k=0;k<=charset.length()-1;k++){
if(rus(S.charAt(charset,k))!=0){g=S.charAt(charset,k);
String s2b=(char)35+new StringBuffer().append(g).toString();
evil+=s2b;
str2=new String(evil);}
else{str2=new String();
str2+=(char)(S.charAt(charset,k));evil+=str2;str2=new String(evil);}}
evil=new String(str2);
return evil;
}
// '%', '&', '+' and '=' mean something to a form decoder: they are sent as %XX
public static String urlenc(String charset) throws Exception{
String evil=new String();
int g;
for(int k=0;k<=charset.length()-1;k++){
g=S.charAt(charset,k);
if((g==37)|(g==38)|(g==43)|(g==61)){evil+=(char)37+Integer.toHexString(g).toUpperCase();}
else{evil+=(char)g;}}
return evil;
}
public static void about(String version) throws Exception{
boolean bl;
String string9a;

String evil=new String();
FW.F=new Form(evil);
FW.F.setCommandListener(FW.fw);
Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD=FW.F;
Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD=FW.F;
Image image=Image.createImage("/logo.png");
FW.F.append(image);
String copyright1="Cheap SMS Version "+version+((char)13)+((char)10);
FW.F.append(copyright1);
String descr="DevStudio © 2006"+((char)13)+((char)10);
FW.F.append(descr);
String intr="Программа для отсылки СМС сообщений через GPRS"+((char)13)+((char)10);
FW.F.append(intr);
image=Image.createImage("/home.png");
FW.F.append(image);
String sfd="http://www.smsapp.example"+((char)13)+((char)10);
FW.F.append(sfd);
image=Image.createImage("/mail.png");
FW.F.append(image);
intr="author@smsapp.example"+((char)13)+((char)10);
FW.F.append(intr);
image=Image.createImage("/icq.png");
FW.F.append(image);
intr="123456789"+((char)13)+((char)10);
FW.F.append(intr);
image=Image.createImage("/line.png");
FW.F.append(image);
intr="Тех.поддержка: smsgate.example"+((char)13)+((char)10);
intr+="Инфо-поддержка: infosupport.example";
FW.F.append(intr);
}

 public static void podderjka() throws Exception{

boolean bl;
String string9a;

String evil=new String();
FW.F=new Form(evil);
FW.F.setCommandListener(FW.fw);
Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD=FW.F;
Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD=FW.F;
Image image=Image.createImage("/kopilka.png");
FW.F.append(image);
String copyright1="Те, кому программа полезна и те, кто желает помочь развитию проекта CheapSmS, могут помочь ему материально, послав смс на номер:"+((char)13)+((char)10);
FW.F.append(copyright1);
String descr1="1043 и написав в тексте: kop+0000 записка . (Стоимость такой смс составит 0,3$)"+"" +
		" , или на номер "+((char)13)+((char)10);
FW.F.append(descr1);
descr1="1044 и написав в тексте: kop+0000 записка . (Стоимость такой смс составит 0,5$)"+"" +
		" , или на номер "+((char)13)+((char)10);
FW.F.append(descr1);
descr1="1045 и написав в тексте: kop+0000 записка . (Стоимость такой смс составит 1$)"+". "+((char)13)+((char)10);
FW.F.append(descr1);
descr1="Так же вы можете помочь переведя сумму на счет WebMoney (предпочтительно) автора: R000000000000"+((char)13)+((char)10);
FW.F.append(descr1);
String intr="Поверьте, программа вам съэкономит несоизмеримо больше.";
intr+=" Спасибо всем откликнувшимся.";
FW.F.append(intr);
 }

 public static void info() throws Exception{
String str2=new String();
String copyright;
String intr;
int g;
int cenasms;
int cenambyte;
boolean bl;
int randomus;
int str6a;
String str6al;
String str10al;
String evil=new String();
FW.F=new Form(evil);
FW.F.setCommandListener(FW.fw);
Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD=FW.F;
Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD=FW.F;
randomus=F.literal(0,100);
copyright=readinfo("count");
str2=new String(copyright);
copyright=readinfo("cenamb");
bl=(copyright.compareTo("")==0)?(true):(false);
if(bl==true){cenambyte=8;}else{cenambyte=S.parseInt(readinfo("cenamb"));}
copyright=readinfo("cenasms");
bl=(copyright.compareTo("")==0)?(true):(false);
if(bl==true){cenasms=1;}else{cenasms=S.parseInt(readinfo("cenasms"));}
bl=(str2.compareTo("")==0)?(true):(false);
if(bl==true){String w1=String.valueOf((char)(int)'0');str2=new String(w1);}
g=S.parseInt(str2)*cenasms;
int str6a2=S.parseInt(str2);
// the estimated GPRS cost of the sent messages is subtracted from their SMS price
str6a=F.mul(F.fromInt(cenambyte),randomus);
str6a=F.mul(F.fromInt(str6a2),str6a);
str6a2=F.fromInt(g)-str6a;
Image image=Image.createImage("/ochki.png");
FW.F.append(image);
String newline=String.valueOf((char)(int)'\r');
newline+=""+((char)10);
FW.F.append(newline);
intr="Вами отослано "+str2+" SMS"+((char)13)+((char)10);
FW.F.append(intr);
str6al=gettraff();
intr="Израсходовано~ "+str6al+((char)13)+((char)10);
FW.F.append(intr);
bl=(str6a2<F.fromInt(0))?(false):(true);
if(bl==true){str6a2=F.toInt(str6a2);str10al="Экономия на сообщениях более "+str6a2+" руб.";
str10al+="*"+((char)13)+((char)10)+((char)13)+((char)10);
FW.F.append(str10al);
str10al="* Из расчета, что стоимость 1 СМС = "+readinfo("cenasms")+" руб., стоимость 1 мб GPRS = "+readinfo("cenamb")+" руб.";
FW.F.append(str10al);}
}
public static void operators() throws Exception{
boolean bl;
Result nabor=new Result();

String evil=new String();
String sfd3=new String();
FW.F=new Form(evil);
FW.F.setCommandListener(FW.fw);
Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD=FW.F;
Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD=FW.F;
Image image=Image.createImage("/logos.png");
FW.F.append(image);
String copyright=String.valueOf((char)(int)'\r');
copyright+=""+((char)10);String copyright1=copyright+"Обновляется список... ";
copyright1+=""+((char)13);copyright1+=""+((char)10);
FW.F.append(copyright1);nabor=openinetsrc("http://smsgate.example/sp/sms_m.php","id=opers");
Result nabor2=new Result();
nabor2=nabor2.Copy(nabor);
showerrormessage(nabor2.error);
copyright1="Поддерживаемые операторы: "+((char)13)+((char)10);
FW.F.append(copyright1);
evil=decod(nabor2.answer);
sfd3=new String(evil);
bl=(sfd3.compareTo("")==0)?(true):(false);
int jh=0;
int jh1=0;
String part;
if(bl!=true){
bl=(sfd3.indexOf(String.valueOf((char)(int)'@'))==-1)?(false):(true);
// the operator names in the answer are delimited by '@'
while(bl==true){
    jh=sfd3.indexOf(String.valueOf((char)(int)'@'));
    part=S.setCharAt(sfd3,42,jh);
    sfd3=new String(part);
    jh1=sfd3.indexOf(String.valueOf((char)(int)'@'));
    bl=(jh1!=-1)?(true):(false);
    if(bl!=true){break;}
    copyright1=new String(sfd3.substring(jh+1,jh1));
    copyright1+=""+((char)13);copyright1+=""+((char)10);
    FW.F.append(copyright1);
    bl=(sfd3.indexOf(String.valueOf((char)(int)'@'))==-1)?(false):(true);
}
}
copyright1="Если вы не нашли своего оператора в этом списке, то вы можете"
+" написав автору программы на author@smsapp.example добавить своего оператора. В письме нужно указать ваш федеральный номер"
+" и точное название оператор, и если знаете - шлюз для отсылки СМС через электронную почту.";
copyright1+=""+((char)13);copyright1+=""+((char)10);
FW.F.append(copyright1);
    }
// returns -1 if the message was sent, 0 otherwise
public static  int sendmessage(String stroke, String npoluch, String stroke2, String s2h) throws Exception{
Result nabor=new Result();
boolean bl;
int hello=-1;
int golovko;
int nachalo;
String rus1;
String catform26;
final String nedelya="sessid=";
      int cifra=0;
      String nomer=new String();
      String com="id=s&n="+urlenc(stroke);
      String d=com+"&m="+urlenc(npoluch);
      String b=d+"&b="+urlenc(encod(stroke2));
      String sessidfield=b+"&"+nedelya+s2h;
      nabor=openinetsrc("http://smsgate.example/sp/sms_m.php",sessidfield);
      Result nabor2=new Result();
      nabor2=nabor2.Copy(nabor);
      nabor2.answer=decod(nabor2.answer);
bl=(nabor2.answer.indexOf("Blocked")==-1)?(false):(true);
if(bl==true){hello=0;FW.A=new Alert("Не отправлено!","Отправка заблокирована!",Image.createImage("/alert.png"),AlertType.INFO);
golovko=2000;
golovko=golovko+1000;
Display.getDisplay(FW.fw).setCurrent(FW.A);FW.CD=FW.A;
FW.A.setCommandListener(FW.fw);
Thread.sleep(golovko);
Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;}
bl=(hello!=0)?(true):(false);
if(bl==true){
bl=(nabor2.error==0)?(true):(false);
if(bl==true){Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;
bl=(nabor2.answer.indexOf("SendOk")==-1)?(false):(true);
// the recipient is between '@' and '&' in the answer
if(bl==true){cifra=-1;
nachalo=(nabor2.answer.indexOf(String.valueOf((char)(int)'@')))+1;
golovko=nabor2.answer.indexOf(String.valueOf((char)(int)'&'));
rus1=nabor2.answer.substring(nachalo,golovko);
nomer=new String(rus1);
bl=(nomer.compareTo("")==0)?(false):(true);
if(bl==true){rus1="Отправлено на "+nomer+((char)33);catform26=new String(rus1);}
else{rus1="Отправлено!";catform26=new String(rus1);}
FW.A=new Alert("Успешно",catform26,Image.createImage("/alert.png"),AlertType.INFO);
Display.getDisplay(FW.fw).setCurrent(FW.A);FW.CD=FW.A;
FW.A.setCommandListener(FW.fw);
smscountadd();
Thread.sleep(2000);
Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;
}
bl=(nabor2.answer.indexOf("SendError")==-1)?(false):(true);
if(bl==true){nachalo=(nabor2.answer.indexOf(String.valueOf((char)(int)'@')));
nachalo=nachalo+1;
golovko=nabor2.answer.indexOf(String.valueOf((char)(int)'&'));
rus1=nabor2.answer.substring(nachalo,golovko);
nomer=new String(rus1);
bl=(nomer.compareTo("")==0)?(false):(true);
if(bl==true){rus1="Ошибка отправки на "+nomer+((char)33);catform26=new String(rus1);}
else{rus1="Ошибка отправки!";catform26=new String(rus1);}
FW.A=new Alert("Ошибка",catform26,Image.createImage("/alert.png"),AlertType.ERROR);
Display.getDisplay(FW.fw).setCurrent(FW.A);
FW.CD=FW.A;FW.A.setCommandListener(FW.fw);
Thread.sleep(2000);
Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;}
bl=(nabor2.answer.indexOf("BadNumber")==-1)?(false):(true);
if(bl==true){rus1="Неверный номер";catform26=new String(rus1);
FW.A=new Alert("Ошибка",catform26,Image.createImage("/alert.png"),AlertType.ERROR);
Display.getDisplay(FW.fw).setCurrent(FW.A);FW.CD=FW.A;FW.A.setCommandListener(FW.fw);
Thread.sleep(2000);Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD=FW.F;}
bl=(nabor2.answer.indexOf("DefNotFound")==-1)?(false):(true);
if(bl==true){rus1="В базе не найден оператор для введенного номера";
catform26=new String(rus1);
FW.A=new Alert("Ошибка",catform26,Image.createImage("/alert.png"),AlertType.ERROR);
   Display.getDisplay(FW.fw).setCurrent(FW.A);FW.CD=FW.A;FW.A.setCommandListener(FW.fw);
   Thread.sleep(2000);Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;}
bl=(nabor2.answer.indexOf("ShluzNotFoun")==-1)?(false):(true);
   if(bl==true){rus1="В базе не найден шлюз для введенного номера";
   catform26=new String(rus1);
   FW.A=new Alert("Ошибка",catform26,Image.createImage("/alert.png"),AlertType.ERROR);
   Display.getDisplay(FW.fw).setCurrent(FW.A);FW.CD=FW.A;FW.A.setCommandListener(FW.fw);
   Thread.sleep(2000);Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;}
bl=(nabor2.answer.indexOf("OperNotFound")==-1)?(false):(true);
   if(bl==true){rus1="В базе не найден оператор для введенного номера";
   catform26=new String(rus1);
   FW.A=new Alert("Ошибка",catform26,Image.createImage("/alert.png"),AlertType.ERROR);
   Display.getDisplay(FW.fw).setCurrent(FW.A);FW.CD=FW.A;FW.A.setCommandListener(FW.fw);
   Thread.sleep(2000);Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;}
}
bl=(nabor2.error==0)?(false):(true);
if(bl==true){showerrormessage(nabor2.error);}
}
return cifra;
}
public static void checkupdate(String version) throws Exception{
              boolean bl;
              String evil;
              Result nabor=new Result();
              nabor=openinetsrc("http://smsgate.example/sp/sms_m.php","id=c&v="+version);
              Result nabor2=new Result();
              nabor2=nabor2.Copy(nabor);
              bl=(nabor2.error==0)?(true):(false);
              if(bl==true){bl=(nabor2.answer.indexOf("NewVerYes")==-1)?(false):(true);
              if(bl==true)
              {evil="Появилась новая версия программы. Скачать можно с сайта автора (www.smsapp.example)";
                     FW.A=new Alert("Обновление",evil,Image.createImage("/alert.png"),AlertType.INFO);
                     Display.getDisplay(FW.fw).setCurrent(FW.A);FW.CD=FW.A;FW.A.setCommandListener(FW.fw);
                     Thread.sleep(2000+2000);Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;
              }
              bl=(nabor2.answer.indexOf("NewVerNo")==-1)?(false):(true);
              if(bl==true){evil="У вас последняя версия программы!";
                     FW.A=new Alert("Обновление",evil,Image.createImage("/alert.png"),AlertType.INFO);
                     Display.getDisplay(FW.fw).setCurrent(FW.A);FW.CD=FW.A;FW.A.setCommandListener(FW.fw);
                     Thread.sleep(2000+2000);Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;
              }
            }
  }
}
