/*
 * Chooses which printer class renders a declaration and reports success as "S" or failure as "N".
 * The regime code and declarant code from the header map pick the simplified layout first. Only
 * when they don't does the FORMATO entry choose between the definitive and draft layouts.
 */
package obsaria;

import java.util.HashMap;
import java.util.Vector;

public class ImpresionControllerNuevoFormato {
  public ImpresionControllerNuevoFormato() {  }

  public String analizarOperacionNuevoFormato(HashMap ht, String[][] it, Vector ob,String LETRA)
  { String formato="";
    try {
      String regimen=(String)ht.get("sad_typ_dec");
      String declarante =(String)ht.get("key_dec");
      formato=(String)ht.get("FORMATO");

      // Checked in order: IMS only for declarants 001, 002 or 003, then EIM and IEX for any
      // declarant; an IMS from another declarant falls through to the FORMATO test.
      if(regimen.equals("IMS") && (declarante.equals("003") || declarante.equals("001") || declarante.equals("002")) )
      { ImpresionDeclaracionSimplificada ids = new ImpresionDeclaracionSimplificada();
        ids.printDecla(ht,it,ob,LETRA);
      }
      else
      if(regimen.equals("EIM"))
      { ImpresionDeclaracionSimplificada ids = new ImpresionDeclaracionSimplificada();
        ids.printDecla(ht,it,ob,LETRA);
      }
      else
      if(regimen.equals("IEX"))
      { ImpresionDeclaracionSimplificada ids = new ImpresionDeclaracionSimplificada();
        ids.printDecla(ht,it,ob,LETRA);
      }
      else
      if(formato.equals("DEFINITIVO"))
      { ImpresionDeclaracion3 id3 = new ImpresionDeclaracion3();
        id3.printDecla(ht,it,ob,LETRA);
      }
      else
      { ImpresionDeclaracionBorrador idb = new ImpresionDeclaracionBorrador();
          idb.printDecla(ht,it,ob,LETRA);
      }
      return "S";
    }
    catch(Exception ex)
    {

      // Any exception, such as a missing sad_typ_dec entry that makes equals throw, becomes "N"
      // with no other report.
      return "N";
    }
  }
}
