/*
 * Helpers for sending SMS messages through an HTTP gateway, shown on device screens. openinetsrc
 * posts a form body to the gateway and returns a Result holding an error code and the answer text.
 * Before the request it adds an estimate of the bytes sent to a running total, and afterwards it
 * adds the answer's length. encod, urlenc and decod turn message text into the request format and
 * back. sendmessage, operators and checkupdate combine these and show alerts that return to FW.F
 * after a fixed pause. Counters are kept as decimal text under the store names "count" and
 * "traff", read and written through readinfo and writeinfo.
 */
import javax.microedition.io.HttpConnection;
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
Command cancel=new Command(new String(),Command.SCREEN,1);
int net=0;
String response=new String();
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
// The estimate is charged before the connection is opened, so it is counted even when the request
// later fails. It is the address, the body, the fixed header text and the digits of the body
// length, all added together.
writetraff(flen);
g=soedin.open(addr);
// error becomes 1 when open returns anything other than -1; write below can set it the same way.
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
// The cancel command sits on the current screen only while request runs and is removed as soon as
// request returns.
FW.CD.addCommand(cancel);
g=soedin.request();
FW.CD.removeCommand(cancel);
	      boolean boolval=(g==HttpConnection.HTTP_OK)?false:true;
	      // A non-200 status gives error 2 only if no earlier step set 1, so 1 takes precedence
	      // over 2.
	      if(boolval==true&&nret.error==0){nret.error=2;}
	      response=soedin.readResponse();
	      String answer=new String(response);
              g=answer.length();
	      // The answer's length is added to the traffic total and the answer is returned whatever
	      // the status was.
	      writetraff(g);
nret.answer=answer;
soedin.close();
return nret;
}
/**
 * Error 0 or any value other than 1 and 2 shows nothing. Each alert stays for two seconds,
 * blocking the calling thread, then FW.F is restored, and FW.CD is kept in step with what is
 * shown.
 */
public static void showerrormessage(int error) throws Exception{
boolean bl=(error==1)?(true):(false);
if(bl==true){FW.A=new Alert("Ошибка","Хост не найден",Image.createImage("/warning.png"),AlertType.ERROR);
Display.getDisplay(FW.fw).setCurrent(FW.A);
FW.CD=FW.A;
FW.A.setCommandListener(FW.fw);
Thread.sleep(2000);
Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD=FW.F;}
    boolean bl2=(error==2)?(true):(false);
    if(bl2==true){FW.A=new Alert("Ошибка","Невозможно отослать данные",Image.createImage("/warning.png"),AlertType.ERROR);
Display.getDisplay(FW.fw).setCurrent(FW.A);
FW.CD=FW.A;
FW.A.setCommandListener(FW.fw);
Thread.sleep(2000);
Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD=FW.F;}
}
// -1 if the string consists of digits only, 0 otherwise (also for an empty string)
public static  int isgoodstring(String s) throws Exception{
boolean bl;
int g=0;
// An empty string skips the loop and returns 0. Otherwise g ends at -1 only if no character breaks
// out, e.g. "1046" gives -1 and "10a6" gives 0.
for(int k=0;k<=s.length()-1;k++){
    bl=((S.charAt(s,k)>='0')&(S.charAt(s,k)<='9'))?(true):(false);
    if(bl==false){g=0;break;}
    else{g=-1;}
}
return g;
}
// "#" followed by four digits stands for the character with that code
public static  String decod(String text) throws Exception{
String decoded=new String();
String code=new String();
for(int k=0;k<=text.length()-1;k++){
    boolean bl=((S.charAt(text,k))=='#')?(true):(false);
    if(bl==true){
    // The four characters after '#' are taken as the code, so "#1046" becomes the single character
    // with code 1046 and k jumps past the digits. If they are not all digits, the '#' is dropped
    // and the following characters are copied one by one.
    code=text.substring(k+1,(k+1)+4);
    bl=(isgoodstring(code)!=-1)?(false):(true);
    if(bl==true){decoded+=""+(char)S.parseInt(code);
    k+=code.length();}
    }
    else{
        decoded+=""+(char)(S.charAt(text,k));
    }
}
return new String(decoded);
}
public static  void writeinfo(String where, String what) throws Exception{
boolean bl;
	      // writeinfo and readinfo both add an empty record when nextRecordID reports 1, so the
	      // store has something to set or read the first time it is used.
	      RecordStore handle=RS.open(where);
              bl=(RS.nextRecordID(handle)==1)?(true):(false);
              if(bl==true){RS.addRecord(handle,"");}
                                RS.setRecord(handle,what,1);
	      RS.close(handle);
}
public static  String readinfo(String where) throws Exception{
boolean bl;
        RecordStore handle=RS.open(where);
        bl=(RS.nextRecordID(handle)==1)?(true):(false);
	if(bl==true){RS.addRecord(handle,"");}
	String rv=RS.getRecord(handle,1);
	String readed=new String(rv);
	RS.close(handle);
        String returnable=new String(readed);
	return returnable;
}
public static  void smscountadd() throws Exception{
int g;
String count=readinfo("count");
// The sent-message count is stored as decimal text, read, incremented by one and written back.
g=S.parseInt(count)+1;
writeinfo("count",new StringBuffer().append(g).toString());
}
public static void writetraff(int bytes) throws Exception{
int g;
String tr=readinfo("traff");
g=S.parseInt(tr);
// The running byte total in "traff" grows by each amount passed in; gettraff formats it.
g=g+bytes;
String tr2=new StringBuffer().append(g).toString();
writeinfo("traff",tr2);
}

  public static String gettraff() throws Exception{
    String str3=new String();
    int g;
    String tr=readinfo("traff");
    String str2=new String(tr);
    // An empty stored total is read as "0".
    g=(tr.compareTo("")==0)?(-1):(0);
    if(g!=0){String tr2=String.valueOf('0');str2=new String(tr2);}
    g=S.parseInt(str2);
    boolean bl;
        // The ranges are tested in turn on the same g. 5000 bytes fails the first test, becomes
        // 5000/1024 = 4 and shows "4 кб.", and that 4 no longer passes the third test. 2000000
        // skips the first two tests and shows 2000000/1048576 = 1 "мб.". A negative total matches
        // none and returns an empty string.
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
int g=0;
// Both bounds are inclusive.
boolean bl=((ba>=1040)&(ba<=1103))?(true):(false);
g=(bl)?(-1):(0);
return g;
}

// Cyrillic letters are sent as "#" and their decimal code
public static String encod(String text) throws Exception{
String str2=new String();
String encoded=new String();
int g=0;
for(int k=0;k<=text.length()-1;k++){
// Each letter in the range is written as '#' followed by its decimal code, e.g. code 1046 becomes
// "#1046". Every code from 1040 to 1103 has exactly four digits, which is what decod reads back.
if(rus(S.charAt(text,k))!=0){g=S.charAt(text,k);
String code=(char)35+new StringBuffer().append(g).toString();
encoded+=code;
str2=new String(encoded);}
else{str2=new String();
str2+=(char)(S.charAt(text,k));encoded+=str2;str2=new String(encoded);}}
// str2 mirrors encoded after every step, so the returned copy equals encoded; an empty text
// returns an empty string.
encoded=new String(str2);
return encoded;
}
// '%', '&', '+' and '=' mean something to a form decoder: they are sent as %XX
public static String urlenc(String text) throws Exception{
String encoded=new String();
int g;
for(int k=0;k<=text.length()-1;k++){
g=S.charAt(text,k);
// Each of these characters gives two hex digits, e.g. '&' (38) becomes "%26" and '=' (61) becomes
// "%3D". The '#' produced by encod is left as it is.
if((g=='%')|(g=='&')|(g=='+')|(g=='=')){encoded+='%'+Integer.toHexString(g).toUpperCase();}
else{encoded+=(char)g;}}
return encoded;
}
public static void about(String version) throws Exception{
String title=new String();
// The new form is made current and stored in FW.F and FW.CD before anything is appended, so alerts
// shown later return to this screen.
FW.F=new Form(title);
FW.F.setCommandListener(FW.fw);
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
String site="http://www.smsapp.example"+((char)13)+((char)10);
FW.F.append(site);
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

String title=new String();
// Like about, this replaces FW.F with a new form and makes it current before appending fixed text.
FW.F=new Form(title);
FW.F.setCommandListener(FW.fw);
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
String stored;
String intr;
int g;
int cenasms;
int cenambyte;
boolean bl;
int tenth;
int gprscost;
String traffic;
String line;
String title=new String();
FW.F=new Form(title);
FW.F.setCommandListener(FW.fw);
Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD=FW.F;
tenth=F.literal(0,100);
stored=readinfo("count");
str2=new String(stored);
stored=readinfo("cenamb");
bl=(stored.compareTo("")==0)?(true):(false);
// Empty stored prices fall back to 8 per megabyte and 1 per message.
if(bl==true){cenambyte=8;}else{cenambyte=S.parseInt(readinfo("cenamb"));}
stored=readinfo("cenasms");
bl=(stored.compareTo("")==0)?(true):(false);
if(bl==true){cenasms=1;}else{cenasms=S.parseInt(readinfo("cenasms"));}
bl=(str2.compareTo("")==0)?(true):(false);
// An empty count is shown and computed as 0.
if(bl==true){String w1=String.valueOf('0');str2=new String(w1);}
// With 10 sent messages and the default SMS price of 1, g is 10. amount then compares F.fromInt(g)
// with gprscost, which is built from cenambyte, tenth and the count through F.
g=S.parseInt(str2)*cenasms;
int amount=S.parseInt(str2);
// the estimated GPRS cost of the sent messages is subtracted from their SMS price
gprscost=F.mul(F.fromInt(cenambyte),tenth);
gprscost=F.mul(F.fromInt(amount),gprscost);
amount=F.fromInt(g)-gprscost;
Image image=Image.createImage("/ochki.png");
FW.F.append(image);
String newline=String.valueOf('\r');
newline+=""+((char)10);
FW.F.append(newline);
intr="Вами отослано "+str2+" SMS"+((char)13)+((char)10);
FW.F.append(intr);
traffic=gettraff();
intr="Израсходовано~ "+traffic+((char)13)+((char)10);
FW.F.append(intr);
// The savings lines appear only when amount is not below F.fromInt(0). The footnote reads the
// stored prices again, so it shows them as stored rather than the defaults.
bl=(amount<F.fromInt(0))?(false):(true);
if(bl==true){amount=F.toInt(amount);line="Экономия на сообщениях более "+amount+" руб.";
line+="*"+((char)13)+((char)10)+((char)13)+((char)10);
FW.F.append(line);
line="* Из расчета, что стоимость 1 СМС = "+readinfo("cenasms")+" руб., стоимость 1 мб GPRS = "+readinfo("cenamb")+" руб.";
FW.F.append(line);}
}
public static void operators() throws Exception{
boolean bl;
Result reply=new Result();

String str=new String();
String list=new String();
FW.F=new Form(str);
FW.F.setCommandListener(FW.fw);
Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD=FW.F;
Image image=Image.createImage("/logos.png");
FW.F.append(image);
String newline=String.valueOf('\r');
newline+=""+((char)10);String line=newline+"Обновляется список... ";
line+=""+((char)13);line+=""+((char)10);
// The request is sent after the "updating" line is shown. A failed request shows its alert, and
// whatever answer came back is still parsed.
FW.F.append(line);reply=openinetsrc("http://smsgate.example/sp/sms_m.php","id=opers");
Result result=new Result();
result=result.Copy(reply);
showerrormessage(result.error);
line="Поддерживаемые операторы: "+((char)13)+((char)10);
FW.F.append(line);
str=decod(result.answer);
list=new String(str);
bl=(list.compareTo("")==0)?(true):(false);
int jh=0;
int jh1=0;
String part;
if(bl!=true){
bl=(list.indexOf(String.valueOf('@'))==-1)?(false):(true);
// the operator names in the answer are delimited by '@'
while(bl==true){
    // jh is the first '@' before the list is rewritten through S.setCharAt and jh1 is the first
    // '@' after it. The text between them is appended as one line, and the loop stops once no '@'
    // remains after the rewrite.
    jh=list.indexOf(String.valueOf('@'));
    part=S.setCharAt(list,42,jh);
    list=new String(part);
    jh1=list.indexOf(String.valueOf('@'));
    bl=(jh1!=-1)?(true):(false);
    if(bl!=true){break;}
    line=new String(list.substring(jh+1,jh1));
    line+=""+((char)13);line+=""+((char)10);
    FW.F.append(line);
    bl=(list.indexOf(String.valueOf('@'))==-1)?(false):(true);
}
}
// This closing text is appended whether or not any operator was listed.
line="Если вы не нашли своего оператора в этом списке, то вы можете"
+" написав автору программы на author@smsapp.example добавить своего оператора. В письме нужно указать ваш федеральный номер"
+" и точное название оператор, и если знаете - шлюз для отсылки СМС через электронную почту.";
line+=""+((char)13);line+=""+((char)10);
FW.F.append(line);
    }
// returns -1 if the message was sent, 0 otherwise
public static  int sendmessage(String number, String mail, String text, String sessid) throws Exception{
Result reply=new Result();
boolean bl;
int notblocked=-1;
int konec;
int nachalo;
String str;
String message;
final String sessidparam="sessid=";
      int sent=0;
      String nomer=new String();
      // The body is id=s&n=number&m=mail&b=text&sessid=value. The text goes through encod first
      // and then urlenc, while sessid is sent as given.
      String com="id=s&n="+urlenc(number);
      String d=com+"&m="+urlenc(mail);
      String b=d+"&b="+urlenc(encod(text));
      String body=b+"&"+sessidparam+sessid;
      reply=openinetsrc("http://smsgate.example/sp/sms_m.php",body);
      Result result=new Result();
      result=result.Copy(reply);
      result.answer=decod(result.answer);
// A "Blocked" answer shows a three-second alert and returns 0. It skips every other check,
// including the transport error.
bl=(result.answer.indexOf("Blocked")==-1)?(false):(true);
if(bl==true){notblocked=0;FW.A=new Alert("Не отправлено!","Отправка заблокирована!",Image.createImage("/alert.png"),AlertType.INFO);
Display.getDisplay(FW.fw).setCurrent(FW.A);FW.CD=FW.A;
FW.A.setCommandListener(FW.fw);
Thread.sleep(2000+1000);
Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;}
bl=(notblocked!=0)?(true):(false);
if(bl==true){
// Each marker below is checked on its own when error is 0, so an answer containing several of them
// shows several alerts in turn.
bl=(result.error==0)?(true):(false);
if(bl==true){Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;
bl=(result.answer.indexOf("SendOk")==-1)?(false):(true);
// the recipient is between '@' and '&' in the answer
if(bl==true){sent=-1;
// For an answer "SendOk@12345&", nachalo is just after '@' and konec is at '&', so the recipient
// shown is 12345. An empty span shows the plain message instead.
nachalo=(result.answer.indexOf(String.valueOf('@')))+1;
konec=result.answer.indexOf(String.valueOf('&'));
str=result.answer.substring(nachalo,konec);
nomer=new String(str);
bl=(nomer.compareTo("")==0)?(false):(true);
if(bl==true){str="Отправлено на "+nomer+((char)33);message=new String(str);}
else{str="Отправлено!";message=new String(str);}
FW.A=new Alert("Успешно",message,Image.createImage("/alert.png"),AlertType.INFO);
Display.getDisplay(FW.fw).setCurrent(FW.A);FW.CD=FW.A;
FW.A.setCommandListener(FW.fw);
// Only a SendOk answer raises the count that info reports.
smscountadd();
Thread.sleep(2000);
Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;
}
bl=(result.answer.indexOf("SendError")==-1)?(false):(true);
// The recipient is cut out of the answer in the same way as for SendOk, but the return value stays
// 0.
if(bl==true){nachalo=(result.answer.indexOf(String.valueOf('@')));
nachalo=nachalo+1;
konec=result.answer.indexOf(String.valueOf('&'));
str=result.answer.substring(nachalo,konec);
nomer=new String(str);
bl=(nomer.compareTo("")==0)?(false):(true);
if(bl==true){str="Ошибка отправки на "+nomer+((char)33);message=new String(str);}
else{str="Ошибка отправки!";message=new String(str);}
FW.A=new Alert("Ошибка",message,Image.createImage("/alert.png"),AlertType.ERROR);
Display.getDisplay(FW.fw).setCurrent(FW.A);
FW.CD=FW.A;FW.A.setCommandListener(FW.fw);
Thread.sleep(2000);
Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;}
bl=(result.answer.indexOf("BadNumber")==-1)?(false):(true);
if(bl==true){str="Неверный номер";message=new String(str);
FW.A=new Alert("Ошибка",message,Image.createImage("/alert.png"),AlertType.ERROR);
Display.getDisplay(FW.fw).setCurrent(FW.A);FW.CD=FW.A;FW.A.setCommandListener(FW.fw);
Thread.sleep(2000);Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD=FW.F;}
bl=(result.answer.indexOf("DefNotFound")==-1)?(false):(true);
if(bl==true){str="В базе не найден оператор для введенного номера";
message=new String(str);
FW.A=new Alert("Ошибка",message,Image.createImage("/alert.png"),AlertType.ERROR);
   Display.getDisplay(FW.fw).setCurrent(FW.A);FW.CD=FW.A;FW.A.setCommandListener(FW.fw);
   Thread.sleep(2000);Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;}
bl=(result.answer.indexOf("ShluzNotFoun")==-1)?(false):(true);
   if(bl==true){str="В базе не найден шлюз для введенного номера";
   message=new String(str);
   FW.A=new Alert("Ошибка",message,Image.createImage("/alert.png"),AlertType.ERROR);
   Display.getDisplay(FW.fw).setCurrent(FW.A);FW.CD=FW.A;FW.A.setCommandListener(FW.fw);
   Thread.sleep(2000);Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;}
bl=(result.answer.indexOf("OperNotFound")==-1)?(false):(true);
   if(bl==true){str="В базе не найден оператор для введенного номера";
   message=new String(str);
   FW.A=new Alert("Ошибка",message,Image.createImage("/alert.png"),AlertType.ERROR);
   Display.getDisplay(FW.fw).setCurrent(FW.A);FW.CD=FW.A;FW.A.setCommandListener(FW.fw);
   Thread.sleep(2000);Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;}
}
// Transport errors 1 and 2 are reported here, after any marker alerts, and only when the answer
// was not blocked.
bl=(result.error==0)?(false):(true);
if(bl==true){showerrormessage(result.error);}
}
return sent;
}
public static void checkupdate(String version) throws Exception{
              boolean bl;
              String text;
              Result reply=new Result();
              // Only an answer with error 0 is inspected, so a failed request shows nothing. Each
              // result alert stays on screen for four seconds.
              reply=openinetsrc("http://smsgate.example/sp/sms_m.php","id=c&v="+version);
              Result result=new Result();
              result=result.Copy(reply);
              bl=(result.error==0)?(true):(false);
              if(bl==true){bl=(result.answer.indexOf("NewVerYes")==-1)?(false):(true);
              if(bl==true)
              {text="Появилась новая версия программы. Скачать можно с сайта автора (www.smsapp.example)";
                     FW.A=new Alert("Обновление",text,Image.createImage("/alert.png"),AlertType.INFO);
                     Display.getDisplay(FW.fw).setCurrent(FW.A);FW.CD=FW.A;FW.A.setCommandListener(FW.fw);
                     Thread.sleep(2000+2000);Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;
              }
              bl=(result.answer.indexOf("NewVerNo")==-1)?(false):(true);
              if(bl==true){text="У вас последняя версия программы!";
                     FW.A=new Alert("Обновление",text,Image.createImage("/alert.png"),AlertType.INFO);
                     Display.getDisplay(FW.fw).setCurrent(FW.A);FW.CD=FW.A;FW.A.setCommandListener(FW.fw);
                     Thread.sleep(2000+2000);Display.getDisplay(FW.fw).setCurrent(FW.F);FW.CD=FW.F;
              }
            }
  }
}
