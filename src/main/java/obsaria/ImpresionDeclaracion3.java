/*
 * Prints a customs goods declaration form through the java.awt.print API, drawing every sheet at
 * fixed point coordinates, with text through Graphics2D and lines through a DebugGraphics wrapper.
 * printDecla takes a header map, an item matrix and a Vector of per-item tax rows, and works them
 * out on one instance: wrapped free text, a same-origin flag, item totals, the page count and the
 * tax sums. It then sends one print job per sheet. The first sheet shows general data and item 1.
 * Each continuation sheet shows up to five items and is drawn by a fresh instance holding the same
 * references and totals. An optional free-text sheet is printed by reprinting the first instance
 * with infoAdi set. print picks its layout from the pagina and infoAdi fields and answers only
 * page index 0, so each job yields one sheet.
 */
package obsaria;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.util.HashMap;
import java.util.Vector;

import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.swing.DebugGraphics;

  public class ImpresionDeclaracion3 implements Printable {
     /**
      * Scratch y coordinate for the continuation-page drawing loops; each loop gives it a start
      * value before use, so values left from an earlier call do not shift the layout.
      */
     int linea;
     /**
      * Zero selects the first-page layout in print and any other value the continuation layout;
      * printDecla sets it to 1 on every continuation page object.
      */
     int pagina;
     /**
      * Number of tax lists in ob; printDecla sets it only when sad_flw is "1", and at zero the
      * per-item sum loop and the totals loop do not run.
      */
     int tama;
     /**
      * One String[][] of tax rows per item, indexed by item number minus one; in each row column 0
      * is the tax code, column 2 the rate and column 3 the amount, as read by print and
      * printDecla.
      */
     Vector ob;
     /**
      * Declaration header values keyed by field names such as sad_flw or sad_reg_serial; print
      * casts every value it reads to String and calls methods on several of them, so those keys
      * must be present.
      */
     HashMap ht;
     /**
      * Item rows in item order; print reads columns 0 through 38 and the last column, and column 5
      * must contain a "-" because both sides of it are cut out.
      */
     public String[][] it;
     /**
      * Attached-document rows taken from the ADJUNTOS entry, or null when that entry is absent;
      * print uses columns 2, 4 and 5 and shows at most 18 rows.
      */
     public String[][] docu;
     /**
      * Free text that printDecla wraps into lines of 77 characters plus a hyphen; it stays null
      * when there is no text, and then no text sheet is printed.
      */
     public String adic[];
     /**
      * Tax rows of the item currently being read; print and printDecla both overwrite it from ob
      * while looping, so outside a loop it holds whatever the last item left.
      */
     public String[][] taxItm;
     public int filasPorTax[];
     /**
      * Sheet count shown after the slash in every page header, computed in printDecla as one first
      * sheet plus one sheet per five further items.
      */
     public int totalPaginas;
     /**
      * Item count parsed from the sad_itm_total header entry; the first sheet and the text sheet
      * print the header string itself, not this number.
      */
     public int sad_itm_total;
     /**
      * First item, counted from one, shown on a continuation sheet; together with proximos it
      * forms an inclusive range of at most five items.
      */
     public int itemInicio;
     /**
      * Last item, counted from one, shown on a continuation sheet; printDecla clamps it to the
      * item count.
      */
     public int proximos;
     /**
      * Sums, over all items, of the amounts for each tax code, filled by printDecla when sad_flw
      * is "1" and printed in the liquidation box of the first sheet; tespe collects every code
      * other than DAI, IVA and OTR.
      */
     double tdai;
     double tiva;
     double tespe;
     double tgas;
     double tece;
     double taci;
     double teci;
     double tisa;
     double taiv;
     double talc;
     double tema;
     double tppi;
     double totr;
     /**
      * Sum of the OTR tax amounts; it is added to the grand total except under serials "5" and
      * "7", where it is printed on its own on the total line.
      */
     double totrNew;
     String ultimo;
     String item1;
     String item2;
     String item3;
     /**
      * Font family name for every Font the page creates; initFields leaves it empty and printDecla
      * sets it from its LETRA argument, and a family the platform does not know falls back to the
      * default logical font.
      */
     String LETRA;
     /**
      * "S" when every item has the same origin prefix in column 5, "N" otherwise; set by
      * printDecla.
      */
     String descripOrigen;
     /**
      * Sheet number printed before the slash on a continuation sheet; the first sheet prints a
      * literal 1 instead.
      */
     int contadorPag;
    boolean adicionales;
    /**
     * When true, print draws the free-text sheet instead of a declaration sheet.
     */
    boolean infoAdi;
    /**
     * Puts every field at its starting value for a new instance; the constructor calls it, and
     * printDecla then fills the data fields of each page object it creates.
     */
    private void initFields(){
        this.linea=0;
        this.pagina=0;
        this.tama=0;
        this.ob=null;
        this.ht=null;
        this.it=null;
        this.docu=null;
        this.adic=null;
        this.taxItm=null;
        this.filasPorTax=null;
        this.totalPaginas=0;
        this.sad_itm_total=0;
        // Default start of the continuation range; printDecla overwrites it with 2, 7, 12 and so
        // on, one value per continuation sheet.
        this.itemInicio=3;
        this.proximos=0;
        this.tdai=0;
        this.tiva=0;
        this.tespe=0;
        this.tgas=0;
        this.tece=0;
        this.taci=0;
        this.teci=0;
        this.tisa=0;
        this.taiv=0;
        this.talc=0;
        this.tema=0;
        this.tppi=0;
        this.totr=0;
        this.totrNew=0;
        this.ultimo="";
        this.item1="";
        this.item2="";
        this.item3="";
        this.LETRA="";
        this.contadorPag=0;
        this.adicionales=false;
        this.infoAdi=false;
    }
    /**
     * Draws one sheet. It moves to the imageable area, then draws the free-text layout when
     * infoAdi is true, otherwise the first-page layout when pagina is zero, or the continuation
     * layout. Any pageIndex other than 0 returns NO_SUCH_PAGE, so a job built around one instance
     * ends after one sheet. Only the scratch fields linea and taxItm change, and both are
     * reassigned before use, so a repeated call for the same index draws the same sheet.
     */
    public int print( Graphics g, PageFormat pf, int pageIndex)  {

        String sad_flw="";
        String sad_typ_proc="";
        String sad_reg_date = "";
        if (pageIndex == 0) {
          // Lines are drawn through this wrapper of g and text through g2d.
          DebugGraphics dbg = new DebugGraphics( g);
          Graphics2D g2d = (Graphics2D)g;
          // Moves the origin to the top-left corner of the imageable area, so every coordinate
          // below is measured in points from the printable margin.
          g2d.translate( pf.getImageableX(), pf.getImageableY());
          g2d.setColor( Color.black );

          // All fonts use the LETRA family, with sizes from 5 points for field labels up to 18
          // points for the title.
          Font fnt18 = new Font(LETRA, Font.BOLD, 18);
          Font fnt5=new Font(LETRA, Font.BOLD, 5);
          Font fnt6 = new Font(LETRA, Font.BOLD, 6);

          Font fnt7Italic =  new Font(LETRA, Font.BOLD | Font.ITALIC, 7  );
          Font fnt7 =  new Font(LETRA, Font.PLAIN, 7  );

          Font fnt8 =  new Font(LETRA, Font.PLAIN, 8   );
          Font fnt8Italic =  new Font(LETRA, Font.BOLD | Font.ITALIC, 8   );

          // First and continuation sheets share this title block and the sad_flw lookup; the else
          // branch at the end draws the free-text sheet.
          if (infoAdi !=true) {
              g2d.setFont(fnt18);

              g2d.drawString("DECLARACION DE MERCANCIAS", 140,15);

             g2d.setFont(fnt6);

             g2d.drawString("REPUBLICA DE EL SALVADOR", 18,5);
             g2d.drawString("MINISTERIO DE HACIENDA", 20,12);
             g2d.drawString("DIRECCION GENERAL DE ADUANAS",10,19);
             // sad_flw governs much of the output: at "1" the item tax lines and item column 38
             // are drawn, and on the first sheet it also decides which header fields fill the
             // consignee and exporter boxes and the totals row.
             sad_flw=(String)ht.get("sad_flw");
             sad_typ_proc=(String)ht.get("sad_typ_proc");
            g2d.setFont(fnt5);
            if (pagina!=0) {
              // continuation page: up to five items, each block 133 points high
              int linea1[]={55,188,321,454,587};
              // Each array holds one y per block for one row of labels, 20 points below the row
              // before; indiceLineas walks them in step with the items drawn.
              int linea2[]={75,208,341,474,607};
              int linea3[]={95,228,361,494,627};
              int linea4[]={115,248,381,514,647};
              int linea5[]={135,268,401,534,667};
              int linea6[]={155,288,421,554,687};
              int indiceLineas=0;
              // x positions for taxes other than DAI and IVA, used in pairs of code then amount,
              // so the four slots hold two such taxes per item.
              int columnaOtrosImpuestos[]={182,202,302,322};
              int indiceOtrosImpuestos=0;
              // Box for the registration number and the page count in the upper right, filled in
              // after the grid is drawn.
              dbg.drawLine(420,2,575,2);
              dbg.drawLine(420,12,575,12);
              dbg.drawLine(420,22,575,22);
              dbg.drawLine(575,2,575,22);
              dbg.drawLine(419,2,419,22);
              g2d.drawString("1)No.REGISTRO",422,10);
              g2d.drawString("2)PAGINA(S)",422,19);
              // This loop's linea is a new local variable that hides the field; starting at 55
              // with a step of 133 it takes 55, 188, 321, 454 and 587, and the next value, 720,
              // passes the 710 limit, so each label row is drawn five times.
              for(int linea=55;linea<=710;linea += 133) {
                       g2d.drawString("33)No.DE ITEM", 7, linea);
                       g2d.drawString("34)CODIGO ARANCELARIO", 67, linea);
                       g2d.drawString("35)DESCRIPCION DE MERCANCIAS", 157, linea);
                       g2d.drawString("38)NUMERO DE CONTENEDORES,TIPO E INDICADOR", 402, linea);
              }

            // From here on linea is the field; each loop sets its start value first, so earlier
            // contents of the field never matter.
            linea=75;
            while (linea<=710) {
                        g2d.drawString("36)PAIS ORIGEN", 7, linea);
                        g2d.drawString("37)CODIGO REGIMEN", 72, linea);
                        linea=linea+133;
            }
            linea=95;
            while (linea<=710) {
                        g2d.drawString("39)PESO NETO EN KGS", 7, linea);
                       g2d.drawString("40)PESO BRUTO EN KGS", 87, linea);
                       g2d.drawString("41)CANTIDAD DE BULTOS", 167, linea);
                       g2d.drawString("42)EMBALAJE", 262, linea);
                       g2d.drawString("43)CUANTIA", 322, linea);
                       g2d.drawString("44)UNI. DE MEDIDA", 382, linea);
                       g2d.drawString("45)DOCUMENTO DE TRANSPORTE", 442, linea);
                       linea=linea+133;
            }

           linea=115;
            while (linea<=710) {
                     g2d.drawString("46)ACUERDO",7,linea);
                     g2d.drawString("47)CONTINGENTE",72,linea);
                      g2d.drawString("48)MARCAS Y NUMEROS",142,linea);
                      g2d.drawString("49)VALOR FACTURA",352,linea);
                      g2d.drawString("50)VALOR FLETE",472,linea);
                      linea=linea + 133;
            }


           linea=135;
            while (linea<=710) {
                       g2d.drawString("51)VALOR SEGURO",7,linea);
                        g2d.drawString("52)VALOR OTROS",102,linea);
                        g2d.drawString("53)VALOR ADUANA",192,linea);
                        g2d.drawString("54)DAI %",312,linea);
                        g2d.drawString("55)IVA %",362,linea);
                        g2d.drawString("56)DECLARACION DE DESPRENDIMIENTO",432,linea);
                        linea=linea+133;
            }


           linea=155;
            while (linea<=710) {
                         g2d.drawString("57)LIQUIDACION DE IMPUESTOS",7,linea);
                         linea=linea+133;
            }

            // Horizontal rules of each block sit 5 points above their label rows; the rule at 70
            // spans only x 5 to 155, so the description and container cells stay 40 points tall.
            linea=50;
            while (linea<=710) {
              dbg.drawLine(5,linea,575,linea);
              linea=linea+133;
            }
            linea=70;
            while (linea<=710) {
              dbg.drawLine(5,linea,155,linea);
              linea=linea+133;
            }
            linea=90;
            while (linea<=710) {
              dbg.drawLine(5,linea,575,linea);
              linea=linea+133;
            }

            linea=110;
            while (linea<=710) {
              dbg.drawLine(5,linea,575,linea);
              linea=linea+133;
            }

            linea=130;
            while (linea<=710) {
              dbg.drawLine(5,linea,575,linea);
              linea=linea+133;
            }

            linea=150;
            while (linea<=710) {
              dbg.drawLine(5,linea,575,linea);
              linea=linea+133;
            }

            linea=158;
            while (linea<=710) {
              dbg.drawLine(5,linea,575,linea);
              linea=linea+133;
            }

            linea=178;
            while (linea<=710) {
              dbg.drawLine(5,linea,575,linea);
              linea=linea+133;
            }

            // Side borders run from each block's top at 50 + 133k to its bottom at 178 + 133k;
            // linea and hasta advance together, so each pair frames one block.
            int hasta=178;
            linea=50;
            while (linea<=710) {
              dbg.drawLine(5,linea,5,hasta);
              dbg.drawLine(575,linea,575,hasta);
              hasta=hasta+133;
              linea=linea+133;
            }

           hasta=70;
           linea=50;
            while (linea<=710) {
              dbg.drawLine(65,linea,65,hasta);

              hasta=hasta+133;
              linea=linea+133;
            }


            hasta=90;
            linea=70;
              while (linea<=710) {
                dbg.drawLine(70,linea,70,hasta);

                hasta=hasta+133;
                linea=linea+133;
              }


           hasta=90;
           linea=50;
           while (linea<=710) {
                dbg.drawLine(155,linea,155,hasta);
                dbg.drawLine(400,linea,400,hasta);
                hasta=hasta+133;
                linea=linea+133;
           }

          hasta=110;
          linea=90;
           while (linea<=710) {
               dbg.drawLine(85,linea,85,hasta);
               dbg.drawLine(165,linea,165,hasta);
               dbg.drawLine(260,linea,260,hasta);
               dbg.drawLine(320,linea,320,hasta);
               dbg.drawLine(380,linea,380,hasta);
               dbg.drawLine(440,linea,440,hasta);

               hasta=hasta+133;
               linea=linea+133;
           }


          hasta=130;
          linea=110;
            while (linea<=710) {
              dbg.drawLine(70,linea,70,hasta);
              dbg.drawLine(140,linea,140,hasta);
              dbg.drawLine(350,linea,350,hasta);
              dbg.drawLine(470,linea,470,hasta);

              hasta=hasta+133;
              linea=linea+133;
            }


          hasta=150;
          linea=130;
            while (linea<=710) {
              dbg.drawLine(100,linea,100,hasta);
              dbg.drawLine(190,linea,190,hasta);
              dbg.drawLine(310,linea,310,hasta);
              dbg.drawLine(360,linea,360,hasta);
              dbg.drawLine(430,linea,430,hasta);
              hasta=hasta+133;
              linea=linea+133;
            }


          hasta=178;
          linea=158;
            while (linea<=710) {
              dbg.drawLine(90,linea,90,hasta);
              dbg.drawLine(180,linea,180,hasta);
              dbg.drawLine(300,linea,300,hasta);
              dbg.drawLine(450,linea,450,hasta);
              hasta=hasta+133;
              linea=linea+133;
            }

          // The strip from 168 to 178 of each block is the lower half of the tax line; the TOTAL
          // label sits at x 455, and the item total is printed at x 493 further down.
          hasta=178;
          linea=168;
            while (linea<=710) {
              dbg.drawLine(25,linea,25,hasta);
              dbg.drawLine(110,linea,110,hasta);
              dbg.drawLine(200,linea,200,hasta);
              dbg.drawLine(320,linea,320,hasta);
              dbg.drawLine(490,linea,490,hasta);
              g2d.drawString("TOTAL", 455, linea + 8);
              hasta=hasta+133;
              linea=linea+133;
            }

               g2d.setFont(fnt8Italic);

               // Registration serial and number joined by " - "; a missing key prints the text
               // null, because string concatenation turns a null reference into "null".
               g2d.drawString((String)ht.get("sad_reg_serial")+" - "+(String)ht.get("sad_reg_nber"),500,10);


               g2d.setFont(fnt8);
               // Page position shown as "n / total", with n taken from contadorPag, which
               // printDecla sets.
               g2d.drawString(String.valueOf(contadorPag) + " / ",500,19);
               g2d.drawString(String.valueOf(totalPaginas),520, 19);

               g2d.setFont(fnt8);
            String peso_bruto="";
            int longiPeso=0;
            String tasa="";
            int cantidadDecimales=0;
            String paisOrigen="";
            String licAdicional="";
            int posOri=0;
            // itemInicio and proximos count items from one; subtracting one turns them into row
            // indexes of it, so items 2 to 6 read rows 1 to 5.
            int elItem=itemInicio-1;
            int finItem=proximos-1;

            // At most five items fit, because the y arrays have five entries and indiceLineas
            // grows by one per item.
            for (int i=elItem;i<=finItem;i++) {
              paisOrigen=it[i][5];
              // The origin country is the part of column 5 before the first "-", so a value with
              // no "-" makes substring throw.
              posOri=paisOrigen.indexOf("-");
              paisOrigen=paisOrigen.substring(0,posOri);
              peso_bruto="";
              int posic=0;
              // Block layout: item number, two code columns, three description lines from columns
              // 15, 17 and 18, and four container lines from columns 13, 14, 27 and 28, about 7
              // points apart.
              g2d.drawString(it[i][1],7,linea1[indiceLineas]+10);
              g2d.drawString(it[i][2]+"   "+it[i][3],67,linea1[indiceLineas]+10);
              g2d.drawString(it[i][15],157,linea1[indiceLineas]+10);
              g2d.drawString(it[i][17],157,linea1[indiceLineas]+20);
              g2d.drawString(it[i][18],157,linea1[indiceLineas]+30);

              g2d.drawString(it[i][13],402,linea1[indiceLineas]+10);
              g2d.drawString(it[i][14],402,linea1[indiceLineas]+17);
              g2d.drawString(it[i][27],402,linea1[indiceLineas]+23);
              g2d.drawString(it[i][28],402,linea1[indiceLineas]+30);
              // The weight text is split at its first "." and rebuilt from the same two pieces, so
              // it prints unchanged; for "12.500" the decimal part is "500" and cantidadDecimales
              // becomes 3, while a leading dot as in ".5" skips the split.
              peso_bruto=it[i][6];
              longiPeso=peso_bruto.length();
              posic=peso_bruto.indexOf(".");
              if (posic>0){
                String StrDecimales=peso_bruto.substring(posic+1,posic+(longiPeso - posic));
                cantidadDecimales=StrDecimales.length();
                peso_bruto= (peso_bruto.substring(0,posic)+ "." + StrDecimales);
              }
              g2d.drawString(paisOrigen,7,linea2[indiceLineas]+10);
              g2d.drawString(it[i][10]+" "+it[i][11],72,linea2[indiceLineas]+10);
              g2d.drawString(it[i][12],7,linea3[indiceLineas]+10); //PESO NETO EN KGS
              g2d.drawString(peso_bruto,87,linea3[indiceLineas]+10);//PESO BRUTO EN KGS
              g2d.drawString(it[i][7], 167,linea3[indiceLineas]+10);//CANTIDAD DE BULTOS
              g2d.drawString(it[i][8], 262,linea3[indiceLineas]+10);//EMBALAJE
              g2d.drawString(it[i][19],322,linea3[indiceLineas]+10);
              // The unit of measure comes from the last column of the row, whatever the row's
              // length, not from a fixed index.
              g2d.drawString(it[i][it[i].length - 1],382,linea3[indiceLineas]+10);//UNI MEDIDA
              g2d.drawString(it[i][16],442,linea3[indiceLineas]+10);//Doc. Transporte
              g2d.drawString(it[i][34],7,linea4[indiceLineas]+10);
              g2d.drawString(it[i][35],72,linea4[indiceLineas]+10);

              // Marks take one line, 12 points below the row, when column 4 is a single space;
              // otherwise column 0 goes 5 points down and column 4 under it at 12.
              if (it[i][4].equals(" ") ) {
                    g2d.drawString(it[i][0],142,linea4[indiceLineas]+12);
              }
              else {
                    g2d.drawString(it[i][0],142,linea4[indiceLineas]+5);
                    g2d.drawString(it[i][4],142,linea4[indiceLineas]+12);
               }

              g2d.drawString(it[i][24],352,linea4[indiceLineas]+10);
              g2d.drawString(it[i][36],472,linea4[indiceLineas]+10);
              g2d.drawString(it[i][37], 7, linea5[indiceLineas] + 10);
                // Column 38 is printed only when sad_flw is "1"; the other cells of this row are
                // printed in every case.
                if (sad_flw.equals("1")){
              g2d.drawString(it[i][38], 102, linea5[indiceLineas] + 10);
                }
             g2d.drawString(it[i][20], 192, linea5[indiceLineas] + 10);
              g2d.drawString(it[i][23], 432, linea5[indiceLineas] + 10);
              indiceLineas++;
            }

            //LEE LOS IMPUESTOS DE CADA ITEM

            int posic=0;
            // Second pass over the same item range: b counts items from itemInicio to proximos
            // inclusive, and items, kept equal to b, picks the tax list and the item row.
            // indiceLineas restarts at zero, so each item's taxes land in the block that its data
            // used.
            int i=itemInicio;
            int items=itemInicio;
            int siguientes=0;
            indiceLineas=0;
            String importe="";
             for (int b=i;b<=proximos;b++) {

                if (sad_flw.equals("1")) {
                    // Tax list for the item, indexed by item number minus one; ob must hold at
                    // least proximos lists.
                    taxItm=(String[][])ob.get(items-1);
                    siguientes=taxItm.length;
                    indiceOtrosImpuestos=0;
                    String tipo="";
                    for (int j=0;j<siguientes;j++) {
                       tipo=taxItm[j][0];
                       importe=taxItm[j][3];
                       // An amount stored with no leading digit gets one added, so ".75" prints as
                       // "0.75"; an empty amount string makes charAt throw.
                       if (importe.charAt(0) == '.') {
                           importe="0"+importe;
                       }

                      // DAI and IVA have fixed places: the rate goes in box 54 or 55 of the item
                      // and the code and amount at the left of the tax line, while every other
                      // code takes the next two slots of columnaOtrosImpuestos.
                      if (tipo.equals("DAI")) {
                          g2d.drawString(taxItm[j][2], 312, linea5[indiceLineas] + 10);
                          g2d.drawString(tipo, 7, linea6[indiceLineas] + 20);
                          g2d.drawString(importe, 27, linea6[indiceLineas] + 20);
                      } else {
                          if (tipo.equals("IVA")) {
                              g2d.drawString(taxItm[j][2], 362, linea5[indiceLineas] + 10);
                              g2d.drawString(tipo, 92, linea6[indiceLineas] + 20);
                              g2d.drawString(importe, 112, linea6[indiceLineas] + 20);
                          } else {

                              // Each other tax fills two slots, its code and then its raw column 3
                              // amount, which does not get the added leading zero.
                              g2d.drawString(tipo, columnaOtrosImpuestos[indiceOtrosImpuestos], linea6[indiceLineas] + 20);
                              indiceOtrosImpuestos++;
                              g2d.drawString(taxItm[j][3], columnaOtrosImpuestos[indiceOtrosImpuestos], linea6[indiceLineas] + 20);
                              indiceOtrosImpuestos++;
                          }
                      }
                  }
                  // Item total from column 25, which printDecla may have replaced with the item's
                  // tax sum through getTotalImpuestoItem.
                  g2d.drawString(it[items - 1][25], 493, linea6[indiceLineas] + 20);
                  indiceLineas++;
                  }
             i++;
             items++;
             }
          }
         else {
                    //Declaracion Aduanera
             g2d.setFont(fnt8Italic);
             // First sheet: section titles at heights 33, 290 and 435 divide it into general data,
             // the first item and the liquidation.
             g2d.drawString("A. INFORMACION GENERAL", 5, 33);
             g2d.drawString("B. INFORMACION DEL ITEM", 5, 290);
             g2d.drawString("C. INFORMACION DE LA LIQUIDACION", 5, 435);

            g2d.setFont(fnt5);
            // Same registration box as on continuation sheets, then the general-data frame from y
            // 35 to 280 with its first row of dividers.
            dbg.drawLine(420,2,575,2);
            dbg.drawLine(420,12,575,12);
            dbg.drawLine(420,22,575,22);
            dbg.drawLine(575,2,575,22);
            dbg.drawLine(419,2,419,22);
            dbg.drawLine(5,35,575,35);
            dbg.drawLine(5,36,5,280);
            dbg.drawLine(575,36,575,280);
            dbg.drawLine(95,35,95,55);
            dbg.drawLine(152,35,152,55);
            dbg.drawLine(210,35,210,55);
            dbg.drawLine(290,35,290,55);

            dbg.drawLine(355,35,355,55);
            dbg.drawLine(420,35,420,55);
            dbg.drawLine(480,35,480,55);
            g2d.drawString("1)No.REGISTRO",422,10);
            g2d.drawString("2)NUMERO DE PAGINA",422,19);
            g2d.drawString("3)No.REFERENCIA",7,40);
            g2d.drawString("4)FECHA ACEPTACION",97,40);
            g2d.drawString("5)ADUANA REGISTRO:",154,40);
            g2d.drawString("6)COD.ADUANA ENTR./SALIDA",212,40);
            g2d.drawString("7)MODELO DECLARACION",292,40);
            g2d.drawString("8)No.MANIFIESTO:",357,40);
            g2d.drawString("9)FECHA MANIFIESTO:",422,40);
            g2d.drawString("10)CODIGO LOCALIZACION:",482,40);
            g2d.drawString("11)CODIGO,NOMBRE Y DIRECCION DEL DESPACHANTE",7,60);
            dbg.drawLine(190,55,190,130);
            g2d.drawString("12)NIT,NOMBRE O RAZON SOCIAL Y DIRECCION DEL CONSIGNATARIO",192,60);
            dbg.drawLine(380,55,380,130);
            // The label of box 13 depends on sad_flw; with "1" it leaves out the NIT mention.
            if (sad_flw.equals("1")) {
              g2d.drawString("13)NOMBRE O RAZON SOCIAL Y DIRECCION DEL EXPORTADOR",382,60);
            }
            else {
                     g2d.drawString("13)NIT, NOMBRE O RAZON SOCIAL Y DIRECCION DEL EXPORTADOR", 382, 60);
            }
             dbg.drawLine(5,55,575,55);
             dbg.drawLine(5,130,575,130);

            g2d.drawString("14)PAIS PROC./DEST.",7,135);
            dbg.drawLine(80,130,80,150);
            g2d.drawString("15)PAIS EXPORTACION",82,135);
            dbg.drawLine(150,130,150,150);
            g2d.drawString("16)REGIS.TRANSPORT.,MEDIO DE TRANSPORTE",152,135);
            dbg.drawLine(290,130,290,150);
            g2d.drawString("17)NACIONALIDAD",292,135);
             dbg.drawLine(380,130,380,150);
            g2d.drawString("18)MODO DE TRANSPORTE",382,135);
            dbg.drawLine(460,130,460,150);
            g2d.drawString("19)LUGAR CARGA/DESCARGA",462,135);
            dbg.drawLine(5,150,575,150);
            g2d.drawString("20)TOTAL BULTOS",7,155);
            dbg.drawLine(110,150,110,170);
            g2d.drawString("21)TOTAL PESO BRUTO(kgs)",112,155);
            dbg.drawLine(200,150,200,170);
            g2d.drawString("22)MODALIDAD",202,155);
            dbg.drawLine(400,150,400,170);
            g2d.drawString("23)COD. DEPOSITO",402,155);
            dbg.drawLine(470,150,470,170);
            g2d.drawString("24)PLAZO EN DIAS",472,155);
            dbg.drawLine(540,150,540,170);
            g2d.drawString("25)TASAS",542,155);

            dbg.drawLine(5,170,575,170);
            g2d.drawString("26)INCOTERM",7,175);
            dbg.drawLine(55,170,55,190);
            g2d.drawString("27)TOTAL FACTURA",57,175);
            dbg.drawLine(163,170,163,190);
            g2d.drawString("28)TOTAL FLETE",165,175);
            dbg.drawLine(265,170,265,190);
            g2d.drawString("29)TOTAL SEGURO",267,175);
            dbg.drawLine(367,170,367,190);
            g2d.drawString("30)TOTAL OTROS GASTOS",369,175);
            dbg.drawLine(465,170,465,190);
            g2d.drawString("31)TOTAL VALOR EN ADUANA",467,175);
            dbg.drawLine(5,190,575,190);
            g2d.drawString("32)DOCUMENTOS ADJUNTOS",7,195);

            dbg.drawLine(5,280,575,280);
            //Segunda Parte --- Items
            g2d.setFont(fnt6);
            dbg.drawLine(5,295,575,295);
            g2d.drawString("33)No.DE ITEM",7,300);

            dbg.drawLine(5,315,155,315);
            dbg.drawLine(65,295,65,315);
            dbg.drawLine(70,315,70,335);
            g2d.drawString("34)INCISO ARANCELARIO",67,300);
            dbg.drawLine(155,295,155,335);
            g2d.drawString("35)DESCRIPCION DE LAS MERCANCIAS",157,300);

            dbg.drawLine(400,295,400,335) ;
            g2d.drawString("38)NUMERO DE CONTENEDORES,TIPO E INDICADOR",402,300);
            g2d.drawString("36)PAIS ORIGEN",7,320);
            g2d.drawString("37)CODIGO DE REGIMEN",72,320);
            dbg.drawLine(5,335,575,335);
            dbg.drawLine(5,355,575,355);
            dbg.drawLine(5,375,575,375);
            dbg.drawLine(5,395,575,395);
            dbg.drawLine(5,405,575,405);
            dbg.drawLine(5,425,575,425);
            dbg.drawLine(5,295,5,425);
            dbg.drawLine(575,295,575,425);
            g2d.drawString("39)PESO NETO EN KGS",7,340);
            dbg.drawLine(85,335,85,355);
            g2d.drawString("40)PESO BRUTO EN KGS",87,340);
            dbg.drawLine(165,335,165,355);
            g2d.drawString("41)CANTIDAD DE BULTOS",167,340);
            dbg.drawLine(260,335,260,355);
            g2d.drawString("42)EMBALAJE",262,340);
            dbg.drawLine(320,335,320,355);
            g2d.drawString("43)CUANTIA",322,340);
            dbg.drawLine(380,335,380,355);
            g2d.drawString("44)COD.U.DE MEDIDA",382,340);
            dbg.drawLine(450,335,450,355);
            g2d.drawString("45)DOCUMENTO TRANSPORTE",452,340);
            g2d.drawString("46)ACUERDO",7,360);
            dbg.drawLine(70,355,70,375);
            g2d.drawString("47)CONTINGENTE",72,360);
            dbg.drawLine(140,355,140,375);
            g2d.drawString("48)MARCAS Y NUMEROS",142,360);
            dbg.drawLine(350,355,350,375);
            g2d.drawString("49)VALOR FACTURA",352,360);
            dbg.drawLine(470,355,470,375);
            g2d.drawString("50)VALOR FLETE",472,360);
            g2d.drawString("51)VALOR SEGURO",7,380);
            dbg.drawLine(100,375,100,395);
            g2d.drawString("52)VALOR OTROS GASTOS",102,380);
            dbg.drawLine(190,375,190,395);
            g2d.drawString("53)VALOR EN ADUANA",192,380);
            dbg.drawLine(310,375,310,395);
            g2d.drawString("54)DAI %",312,380);
            dbg.drawLine(360,375,360,395);
            g2d.drawString("55)IVA %",362,380);
            dbg.drawLine(430,375,430,395);
            g2d.drawString("56)DECLARACION DE DESPRENDIMIENTO",432,380);
            g2d.setFont(fnt8Italic);
            g2d.drawString("57)LIQUIDACION DE IMPUESTOS DEL ITEM",7,404);
            g2d.setFont(fnt6);

            dbg.drawLine(25,415,25,425);
            dbg.drawLine(110,415,110,425);
            dbg.drawLine(200,415,200,425);
            dbg.drawLine(320,415,320,425);
            dbg.drawLine(490,415,490,425);
            g2d.drawString("TOTAL", 455, 420);
            dbg.drawLine(90,405,90,425);
            dbg.drawLine(180,405,180,425);
            dbg.drawLine(300,405,300,425);
            dbg.drawLine(450,405,450,425);

            g2d.setFont(fnt6);

            dbg.drawLine(5,440,5,500);
            dbg.drawLine(5,440,150,440);
            g2d.drawString("58)CERTIFICACION ELECTRONICA",7,455);
            dbg.drawLine(5,480,150,480);

            g2d.drawString("59)CUENTA DE CREDITO",7,485);
            dbg.drawLine(150,440,150,500);
            dbg.drawLine(5,500,150,500);
            dbg.drawLine(5,505,5,755);
            dbg.drawLine(5,505,150,505);

            g2d.setFont(fnt7Italic);
            g2d.drawString("60)RESERVADO ENTIDAD COLECTORA",7,510);
            g2d.setFont(fnt6);
            dbg.drawLine(5,515,150,515);
            g2d.drawString("BANCO",7,520);
            dbg.drawLine(73,515,73,525);
            g2d.drawString("AGENCIA",75,520);
            dbg.drawLine(5,525,150,525);
            dbg.drawLine(150,505,150,755);
            dbg.drawLine(5,755,150,755);

            dbg.drawLine(153,440,400,440);
            dbg.drawLine(153,460,400,460);

            dbg.drawLine(195,440,195,620);
            g2d.drawString("TRIBUTO",155,445);
            g2d.drawString("VALOR A PAGO",197,445);
            g2d.drawString("VALOR A GARANTIA",265,445);
            g2d.drawString("VALOR EXENTO",340,445);
            dbg.drawLine(153,605,400,605);
            g2d.drawString("TOTAL",155,615);
            dbg.drawLine(153,440,153,620);
            dbg.drawLine(400,440,400,620);
            dbg.drawLine(153,620,400,620);
            dbg.drawLine(260,440,260,620);
            dbg.drawLine(335,440,335,620);

            dbg.drawLine(153,625,400,625);
            dbg.drawLine(153,625,153,755);
            g2d.drawString("RESERVADO D.G.A.",240,680);
            dbg.drawLine(400,625,400,755);


            dbg.drawLine(153,755,400,755);
            g2d.drawString("61)LEGALIZACION DE ADUANAS",405,445);
            dbg.drawLine(435,500,570,500);
            g2d.drawString("FIRMA Y SELLO CONTADOR VISTA",440,505);
            dbg.drawLine(435,560,570,560);
            g2d.drawString("FIRMA Y SELLO OFICIAL ADUANERO",435,565);
            dbg.drawLine(428,595,575,595);
            dbg.drawLine(428,595,428,627);
            g2d.drawString("62)LIQUIDACION:",430,590);
            g2d.drawString("NUMERO:",430,600);
            g2d.drawString("FECHA:",502,600);
            dbg.drawLine(500,595,500,627);
            dbg.drawLine(575,595,575,627);
            dbg.drawLine(428,627,575,627);

            dbg.drawLine(403,660,575,660);
            dbg.drawLine(403,660,403,755);
            g2d.setFont(fnt5);

            g2d.drawString("63)PROTESTO BAJO JURAMENTO QUE LO DECLARADO ES VERDAD",405,665);
            dbg.drawLine(575,660,575,755);
            g2d.drawString("Firma y sello, Declarante,Despachante o Agente de Aduanas",405,750);
            dbg.drawLine(403,755,575,755);

            g2d.setFont(fnt8Italic);
            g2d.drawString((String)ht.get("sad_reg_serial")+" - "+(String)ht.get("sad_reg_nber"),500,10);

            g2d.setFont(fnt8);
            // The first sheet is page 1, so a literal is printed here instead of contadorPag;
            // totalPaginas follows the slash.
            g2d.drawString("1"+" /",500,19);
            g2d.drawString(String.valueOf(totalPaginas),520, 19);
            // The item count is printed from the header string, which printDecla also parses into
            // sad_itm_total.
            g2d.drawString("TOTAL DE ITEMS : " + (String)ht.get("sad_itm_total"), 422, 33);

            g2d.setFont(fnt8);
            // Reference shown as year/number, built from sad_reg_year and key_nber.
            g2d.drawString((String)ht.get("sad_reg_year")+"/"+(String)ht.get("key_nber"),8,50);

            // Dates of at least ten characters are read as year-month-day text, and characters 8
            // to 9, 5 to 6 and 0 to 3 are rearranged into day/month/year; shorter values print as
            // they are, and a missing value throws on length().
            sad_reg_date=(String)ht.get("sad_reg_date");
            if (sad_reg_date.length()>=10){
                sad_reg_date=(sad_reg_date.substring(8,10) + "/" + sad_reg_date.substring(5,7) + "/" + sad_reg_date.substring(0,4));

            }
            g2d.drawString(sad_reg_date,100,50);
            g2d.setFont(fnt8Italic);
            g2d.drawString((String)ht.get("key_cuo"),156,50);
            g2d.setFont(fnt8);
            g2d.drawString((String)ht.get("sad_cuo_bord"),215,50);

            g2d.drawString((String)ht.get("sad_typ_dec"),295,50);

            g2d.drawString((String)ht.get("sad_typ_proc"),310,50);


            g2d.drawString((String)ht.get("sad_manif_nber"),357,50);
            g2d.drawString((String)ht.get("sad_loc_goods"),482,50);

           //DATOS DECLARANTE

            g2d.drawString((String) ht.get("key_dec"), 7, 72);
            g2d.drawString((String) ht.get("dec_nam"),7,80);
            g2d.drawString((String)ht.get("dec_adr"),7,90);
            g2d.drawString((String)ht.get("dec_ad2"),7,100);
            g2d.drawString((String)ht.get("dec_ad3"),7,110);

            //DATOS IMPORT/EXP
             if (sad_flw.equals("1")) {
                    // With sad_flw "1" the company data (the cmp_ entries) fill the consignee box
                    // at x 192, and the exporter box takes the sad_exp_ entries.
                    g2d.drawString((String)ht.get("sad_consignee"),192,70);
                    g2d.drawString((String)ht.get("cmp_nam"),192,80);
                    g2d.drawString((String)ht.get("cmp_adr"),192,90);
                    g2d.drawString((String)ht.get("cmp_ad2"),192,100);
                    g2d.drawString((String)ht.get("cmp_ad3"),192,110);
                    g2d.drawString((String)ht.get("cmp_ad4"),192,120);
                    g2d.drawString((String)ht.get("sad_exp_nam"),382,75);
                    g2d.drawString((String) ht.get("sad_exp_add1"), 382, 85);
                    g2d.drawString((String) ht.get("sad_exp_add2"), 382, 95);
                    g2d.drawString((String) ht.get("sad_exp_cty"), 382, 105);
             }

            // With sad_flw "0" the roles swap: the sad_con_ entries fill the consignee box and the
            // company data go to the exporter box at x 382; any other sad_flw value leaves both
            // boxes empty.
            if (sad_flw.equals("0")) {

                    g2d.drawString((String)ht.get("sad_con_nam"),192,70);
                     g2d.drawString((String)ht.get("sad_con_add1"),192,80);
                     g2d.drawString((String)ht.get("sad_con_add2"),192,90);
                     g2d.drawString((String)ht.get("sad_con_city"),192,100);
                     g2d.drawString((String)ht.get("sad_exporter"),382,70);
                     g2d.drawString((String)ht.get("cmp_nam"),382,80);
                     g2d.drawString((String)ht.get("cmp_adr"),382,90);
                     g2d.drawString((String)ht.get("cmp_ad2"),382,100);
                     g2d.drawString((String)ht.get("cmp_ad3"),382,110);
                     g2d.drawString((String)ht.get("cmp_ad4"),382,120);

            }

             g2d.drawString((String)ht.get("sad_cty_1dlp"),7,145);
             g2d.drawString((String)ht.get("sad_cty_expcod"),82,145);
             // posOri, the dash position in it[0][5], is kept for the item section below, which
             // cuts the same text before the dash.
             String paisOrigen=it[0][5];
             int posOri=0;
             posOri=paisOrigen.indexOf("-");
             paisOrigen=paisOrigen.substring(posOri+1,paisOrigen.length());
             if (descripOrigen.equals("N")) {}

             g2d.drawString((String)ht.get("sad_trsp_iddepar"),152,145);
             g2d.drawString((String)ht.get("sad_trsp_natdepar"),292,145);
             g2d.drawString((String)ht.get("mot_dsc"),382,145);
              String sad_lop_cod=(String)ht.get("sad_lop_cod");
              String sad_loc_dsc=(String)ht.get("loc_dsc");
              if (sad_loc_dsc.length()> 17){
                sad_loc_dsc=sad_loc_dsc.substring(0,17);
              }
             g2d.drawString(sad_lop_cod,462,145);

               // Row of box 20 to 25: package total, gross weight, modality code with its
               // description, deposit code, term and fee reference.
               g2d.drawString((String)ht.get("sad_pack_total"),10,165);
               g2d.drawString((String)ht.get("peso_bruto"),112,165);
               g2d.drawString((String)ht.get("sad_top_cod")+"  "+(String)ht.get("top_dsc"),202,165);
               g2d.drawString((String)ht.get("sad_whs_cod"),402,165);
               g2d.drawString((String)ht.get("sad_whs_time"),472,165);
               g2d.drawString((String)ht.get("sad_cap_ref"),542,165);

               g2d.drawString((String)ht.get("sad_tod_cod"),10,185);
               g2d.drawString((String)ht.get("sad_tot_invoiced"),57,185);
                // Boxes 28 to 30 take their amounts from different header keys depending on
                // sad_flw; with any value other than "1", only boxes 28 and 29 are filled.
                if (sad_flw.equals("1")) {
                     g2d.drawString((String)ht.get("sad_itotefr_valc"),165,185);
                     g2d.drawString((String)ht.get("sad_itotins_valc"),267,185);
                     g2d.drawString((String)ht.get("sad_itototc_valc"),369,185);
                }
                else {
                       g2d.drawString((String)ht.get("sad_etotifr_valc"),165,185);
                       g2d.drawString((String)ht.get("sad_etotded_valc"),267,185);
               }

              g2d.drawString((String)ht.get("sad_stat_val"),467,185);

             //Datos del Documento Adjunto
                int filaRes=205;
               int  incre=10;
             // Attached documents are listed from y 205 in box 32 when ADJUNTOS was supplied.
             if (docu!=null) {
                g2d.setFont(fnt8Italic);
                String fechaAdj="";
                int col1=7;
                int col2=25;
                int col3=212;

                boolean little1 = true;
                boolean little2 = true;
                int numeroDocumentosAdjuntos = docu.length;

                // two columns of nine documents each
                if (numeroDocumentosAdjuntos>18) {
                   // Documents beyond the eighteenth are not shown.
                   numeroDocumentosAdjuntos = 18;
                }

                for (int i = 0; i < numeroDocumentosAdjuntos; i++) {

                  // At the tenth document the list moves to the right half, at x 300 and 504, and
                  // restarts at y 205; little1 makes this happen once. Nine rows, 8 points apart,
                  // run from y 205 to 269, inside the box that ends at 280.
                  if ((i >= 9) && little1) {
                      col1 = 300;
                      col2 = 318;
                      col3 = 504;
                      filaRes = 205;
                      little1 = false;

                  }
                  // Column 5 is the document date, rearranged like the registration date; columns
                  // 2 and 4 print together at the left.
                  fechaAdj = docu[i][5];

                  if (fechaAdj.length() >= 10) {
                     fechaAdj = (fechaAdj.substring(8, 10) + "/" + fechaAdj.substring(5, 7) + "/" + fechaAdj.substring(0, 4));
                  }

                  g2d.drawString((docu[i][2] + "   " + docu[i][4]),col1,filaRes);
                  g2d.drawString(fechaAdj, col3, filaRes);
                  filaRes=filaRes+8;

                }
             }

              // Bank and branch codes go in reserved box 60, under the BANCO and AGENCIA labels.
              g2d.drawString((String)ht.get("sad_bnk_cod"),47,523);

             g2d.drawString((String)ht.get("sad_bnk_bra"),115,523);


          //Parte del Item
              g2d.setFont(fnt8);
            String peso_bruto="";
            String licAdicional="";
            String tasa="";
            int posi=0;
            int cantidadDecimales=0;
            int longiPeso=0;
            int columnaOtrosImpuestos[]={182,202,302,322};
            int indiceOtrosImpuestos=0;
            // The origin of item 1 is the text before the dash, cut with the posOri found above in
            // the same cell.
            paisOrigen=it[0][5];
            paisOrigen=paisOrigen.substring(0,posOri);
            // The first item fills the section B grid between y 295 and 425 at fixed heights, with
            // much the same columns as a continuation block.
            g2d.drawString(it[0][1],7,310);
            g2d.drawString(it[0][2]+"   "+it[0][3], 67, 310);
            g2d.drawString(it[0][15],157,310);
            g2d.drawString(it[0][17],157,318);
            g2d.drawString(it[0][18],157,326);

            g2d.drawString(it[0][13],402,307);
            g2d.drawString(it[0][14],402,314);
            g2d.drawString(it[0][27],402,321);
            g2d.drawString(it[0][28],402,328);
            // Weight text rebuilt as on continuation sheets, so it prints unchanged.
            peso_bruto=it[0][6];
            longiPeso=peso_bruto.length();
            posi=peso_bruto.indexOf(".");
            if (posi>0){
              String StrDecimales=peso_bruto.substring(posi+1,posi+(longiPeso - posi));
              cantidadDecimales=StrDecimales.length();
              peso_bruto= (peso_bruto.substring(0,posi)+ "." + StrDecimales);
            }
             g2d.drawString(paisOrigen,7,330); //PAIS ORIGEN
              g2d.drawString(it[0][10]+" "+ it[0][11],72,330);//CODIGO DE REGIMEN
              g2d.drawString(it[0][12],7,350); //PESO NETO
              g2d.drawString(peso_bruto,87,350);//PESO BRUTO
              g2d.drawString(it[0][7],167,350);
              g2d.drawString(it[0][8],262,350);//EMBALAJE
              g2d.drawString(it[0][19],322,350);
              g2d.drawString(it[0][it[0].length - 1],382,350);//UNIDAD DE MEDIDA
              g2d.drawString(it[0][16],452,350);
              g2d.drawString(it[0][34],7,373);
              g2d.drawString(it[0][35],72,373);
              g2d.setFont(fnt7);

              // Marks are drawn in 7-point type on two fixed lines, column 0 and then column 4,
              // whether or not column 4 is blank.
              g2d.drawString(it[0][0],142,366);
              g2d.drawString(it[0][4],142,373);
              g2d.setFont(fnt8);
              g2d.drawString(it[0][24],352,373);
              g2d.drawString(it[0][36],472,373);

              g2d.drawString(it[0][37],7,390);

              if (sad_flw.equals("1")) {
                 g2d.drawString(it[0][38], 102, 390);
              }
             g2d.drawString(it[0][20], 192, 390);

              licAdicional=it[0][26]+"  "+it[0][31]+"  "+it[0][32];
              g2d.drawString(it[0][23],432,390);


              DecimalFormat format = new DecimalFormat ("#0.00");
              FieldPosition f = new FieldPosition(0);
              StringBuffer monto=new StringBuffer();
              StringBuffer tasas=new StringBuffer();
              String tipo="";
              String importe="";
              // Tax lines for item 1 come from the first list in ob and are drawn only when
              // sad_flw is "1"; otherwise only a zero total is printed.
              if (sad_flw.equals("1")) {
                  taxItm=(String[][])ob.get(0);
                  int siguientes=taxItm.length;
                  indiceOtrosImpuestos=0;
                  for (int i=0;i<siguientes;i++) {
                     tipo=taxItm[i][0];
                     importe=taxItm[i][3];
                      if (importe.charAt(0) == '.') {
                           importe = "0" + importe;
                      }
                     if (tipo.equals("DAI")) {
                         g2d.drawString(taxItm[i][2], 312, 390);
                         g2d.drawString(tipo, 7, 420);
                         g2d.drawString(importe, 27, 420);
                     } else {
                        if (tipo.equals("IVA")) {
                            g2d.drawString(taxItm[i][2], 362, 390);
                            g2d.drawString(tipo, 92, 420);
                            g2d.drawString(importe, 112, 420);
                        } else {
                            // OTR rows get no slot in item 1's tax line, while continuation sheets
                            // give them slots like any other code.
                            if (tipo.equals("OTR")) {

                            } else {
                                g2d.drawString(tipo, columnaOtrosImpuestos[indiceOtrosImpuestos], 420);
                                indiceOtrosImpuestos++;
                                g2d.drawString(taxItm[i][3],columnaOtrosImpuestos[indiceOtrosImpuestos],420);
                                indiceOtrosImpuestos++;
                            }
                        }
                     }
                  }
                   // Item 1 total from column 25, at the same x as on continuation blocks.
                   g2d.drawString(it[0][25],493,420);
                   // The liquidation summary starts at y 475, with one 10-point row per tax code
                   // whose sum is positive; twelve rows would end at 585, above the total rule at
                   // 605.
                   filaRes = 475;
                   int colRes = 197;
                   String sad_reg_serial = (String) ht.get("sad_reg_serial");
                   // Serials "5" and "7" move the amounts from the VALOR A PAGO column at x 197 to
                   // the VALOR A GARANTIA column at x 265.
                   if (sad_reg_serial.equals("5") || sad_reg_serial.equals("7")) {
                        colRes = 265;
                   }

                   // Grand total is DAI plus IVA plus every other code except OTR, with the OTR
                   // sum added unless the serial is "5" or "7". Example: DAI 10, IVA 13, GAS 2 and
                   // OTR 5 give 30 under other serials and 25 under serial 5.
                   double vtot = tdai + tiva + tespe;
                   if (!sad_reg_serial.equals("5") && !sad_reg_serial.equals("7")) {
                        vtot = vtot + totrNew;
                   }


                  // Each sum goes through String.valueOf, so the BigDecimal starts from the
                  // double's short decimal text, and is then rounded half-up to two places: 12.345
                  // becomes 12.35 and 7.0 becomes 7.00.
                  BigDecimal bigDai = new BigDecimal(String.valueOf(tdai)).setScale(2, BigDecimal.ROUND_HALF_UP);
                  BigDecimal bigIva = new BigDecimal(String.valueOf(tiva)).setScale(2, BigDecimal.ROUND_HALF_UP);
                  BigDecimal bigGas = new BigDecimal(String.valueOf(tgas)).setScale(2, BigDecimal.ROUND_HALF_UP);
                  BigDecimal bigEce = new BigDecimal(String.valueOf(tece)).setScale(2, BigDecimal.ROUND_HALF_UP);
                  BigDecimal bigAci = new BigDecimal(String.valueOf(taci)).setScale(2, BigDecimal.ROUND_HALF_UP);
                  BigDecimal bigEci = new BigDecimal(String.valueOf(teci)).setScale(2, BigDecimal.ROUND_HALF_UP);
                  BigDecimal bigIsa = new BigDecimal(String.valueOf(tisa)).setScale(2, BigDecimal.ROUND_HALF_UP);
                  BigDecimal bigAiv = new BigDecimal(String.valueOf(taiv)).setScale(2, BigDecimal.ROUND_HALF_UP);
                  BigDecimal bigAlc = new BigDecimal(String.valueOf(talc)).setScale(2, BigDecimal.ROUND_HALF_UP);
                  BigDecimal bigEma = new BigDecimal(String.valueOf(tema)).setScale(2, BigDecimal.ROUND_HALF_UP);
                  BigDecimal bigPpi = new BigDecimal(String.valueOf(tppi)).setScale(2, BigDecimal.ROUND_HALF_UP);
                  BigDecimal bigOtrNew = new BigDecimal(String.valueOf(totrNew)).setScale(2, BigDecimal.ROUND_HALF_UP);
                  BigDecimal bigGeneral = new BigDecimal(String.valueOf(vtot)).setScale(2, BigDecimal.ROUND_HALF_UP);

                   String sDai=  bigDai.toString();
                   String sIva = bigIva.toString();
                   String sGas = bigGas.toString();
                   String sEce = bigEce.toString();
                   String sAci = bigAci.toString();
                   String sEci = bigEci.toString();
                   String sIsa = bigIsa.toString();
                   String sAiv = bigAiv.toString();
                   String sAlc = bigAlc.toString();
                   String sEma = bigEma.toString();
                   String sPpi = bigPpi.toString();
                   String sOtrNew = bigOtrNew.toString();
                   String sTotal = bigGeneral.toString();


                   // Codes are listed in a fixed order from DAI to OTR; a code whose sum is zero
                   // or negative takes no row, so the rows below close up.
                   if (tdai > 0) {
                        g2d.drawString("DAI", 155, filaRes);
                        g2d.drawString(sDai, colRes, filaRes);
                        filaRes = filaRes + 10;
                   }
                   if (tiva > 0) {
                        g2d.drawString("IVA", 155, filaRes);
                        g2d.drawString(sIva, colRes, filaRes);
                        filaRes = filaRes + 10;
                   }
                   if (tgas > 0) {
                        g2d.drawString("GAS", 155, filaRes);
                        g2d.drawString(sGas, colRes, filaRes);
                        filaRes = filaRes + 10;
                   }
                   if (tece > 0) {
                        g2d.drawString("ECE", 155, filaRes);
                        g2d.drawString(sEce, colRes, filaRes);
                        filaRes = filaRes + 10;
                   }
                   if (taci > 0) {
                        g2d.drawString("ACI", 155, filaRes);
                        g2d.drawString(sAci, colRes, filaRes);
                        filaRes = filaRes + 10;
                   }
                   if (teci > 0) {
                        g2d.drawString("ECI", 155, filaRes);
                        g2d.drawString(sEci, colRes, filaRes);
                        filaRes = filaRes + 10;
                   }
                   if (tisa > 0) {
                        g2d.drawString("ISA", 155, filaRes);
                        g2d.drawString(sIsa, colRes, filaRes);
                        filaRes = filaRes + 10;
                   }
                   if (taiv > 0) {
                        g2d.drawString("AIV", 155, filaRes);
                        g2d.drawString(sAiv, colRes, filaRes);
                        filaRes = filaRes + 10;
                   }
                   if (talc > 0) {
                        g2d.drawString("ALC", 155, filaRes);
                        g2d.drawString(sAlc, colRes, filaRes);
                        filaRes = filaRes + 10;
                   }
                   if (tema > 0) {
                        g2d.drawString("EMA", 155, filaRes);
                        g2d.drawString(sEma, colRes, filaRes);
                        filaRes = filaRes + 10;
                   }
                   if (tppi > 0) {
                        g2d.drawString("PPI", 155, filaRes);
                        g2d.drawString(sPpi, colRes, filaRes);
                        filaRes = filaRes + 10;
                   }
                   // OTR is written at x 197 even when serial 5 or 7 sends the other amounts to x
                   // 265, and as the last row it adds no height.
                   if (totrNew > 0) {
                        g2d.drawString("OTR", 155, filaRes);
                        g2d.drawString(sOtrNew, 197, filaRes);
                   }

                   // Total line at y 615; a total of zero or less prints as 0.00.
                   if (vtot > 0) {
                        g2d.drawString(sTotal, colRes, 615);
                   } else {
                         g2d.drawString("0.00", colRes, 615);
                   }
                   // Under serials 5 and 7 the OTR sum, which is left out of the grand total, is
                   // also shown on the total line in the pay column.
                   if (sad_reg_serial.equals("5") || sad_reg_serial.equals("7")) {
                        if (totrNew > 0) {
                             g2d.drawString(sOtrNew, 197, 615);//OTR
                        }
                   }

              }
              else {
                   // Without tax data the summary rows are skipped and only a zero total in the
                   // pay column is printed.
                   g2d.drawString("0.00", 197, 615);
              }

               // sad_tod_nam goes in box 58, sad_def_pay in box 59, and the assessment serial,
               // number and date in box 62.
               g2d.drawString((String)ht.get("sad_tod_nam"),7,472);
                g2d.drawString((String)ht.get("sad_def_pay"),7,498);
                g2d.drawString((String)ht.get("sad_asmt_serial")+" "+(String)ht.get("sad_asmt_nber"),430,615);
               // Assessment date rearranged by the same ten-character rule as the registration
               // date.
               String sad_asmt_date=(String)ht.get("sad_asmt_date");
               if (sad_asmt_date.length()>=10){
                   sad_asmt_date=(sad_asmt_date.substring(8,10) + "/" + sad_asmt_date.substring(5,7) + "/" + sad_asmt_date.substring(0,4));
               }
               g2d.drawString(sad_asmt_date,503,615);
         }
          }
        else {
            // Free-text sheet: a header with registration, date, model and declarant, then one
            // adic line per 10 points, all shifted right by incre. printDecla sets infoAdi only
            // when adic is non-null; with adic null this draws nothing, yet PAGE_EXISTS is still
            // returned.
            if ((infoAdi==true) && (adic!=null)) {
              int filaRes = 105;
              // Every x on this sheet adds 90 points, so the box spans x 106 to 490.
              int incre = 90;
              g2d.setFont(fnt8);
              dbg.drawLine(16 + incre, 22, 400 + incre, 22);
              g2d.drawString("Pagina de Informacion Adicional de la Declaracion", 100 + incre, 37);
              dbg.drawLine(19 + incre, 50, 400 + incre, 50);
              g2d.drawString("Referencia de Aduana", 20 + incre, 60);
              g2d.drawString("Liquidacion", 170 + incre, 60);
              g2d.drawString("Model   Items", 240 + incre, 60);
              g2d.setFont(fnt8Italic);
              g2d.drawString((String) ht.get("sad_reg_serial") + "  " + (String) ht.get("sad_reg_nber"), 20 + incre, 70);
              g2d.setFont(fnt8);
              sad_reg_date = (String) ht.get("sad_reg_date");

              if (sad_reg_date.length() >= 10) {
                  sad_reg_date = (sad_reg_date.substring(8, 10) + "/" + sad_reg_date.substring(5, 7) + "/" + sad_reg_date.substring(0, 4));
              }
              g2d.drawString(sad_reg_date, 60 + incre, 70);
             g2d.drawString((String) ht.get("sad_typ_dec") + "  " + (String) ht.get("sad_typ_proc"), 240 + incre, 70);

               g2d.drawString((String) ht.get("sad_itm_total"), 279 + incre, 70);
              g2d.drawString("Referen. " + (String) ht.get("sad_reg_year") + "  /  " + (String) ht.get("key_nber"), 20 + incre, 80);
              g2d.drawString("Declaran.", 180 + incre, 80);
              g2d.drawString((String) ht.get("key_dec"), 225 + incre, 80);
              g2d.drawString((String) ht.get("dec_nam"), 225 + incre, 90);
              dbg.drawLine(19 + incre, 105, 400 + incre, 100);

              // Text lines start at y 125; three lines print at 125, 135 and 145, leaving filaRes
              // at 155 and the bottom border at 165.
              filaRes = filaRes + 20;
              for (int i = 0; i < adic.length; i++) {
                  g2d.drawString(adic[i], 20 + incre, filaRes);
                  filaRes = filaRes + 10;
              }
              // The side borders and the bottom border are drawn after the loop, because their
              // length depends on how many lines adic has.
              dbg.drawLine(16 + incre, 22, 16 + incre, filaRes + 10);
              dbg.drawLine(400 + incre, 22, 400 + incre, filaRes + 10);
              dbg.drawLine(16 + incre, filaRes + 10, 400 + incre, filaRes + 10);
            }
          }
     // Page index 0 exists whichever layout was drawn.
     return PAGE_EXISTS;

    }

    // Any other index ends the job, so each print call on one instance yields one sheet, which is
    // why printDecla runs one job per sheet.
    return NO_SUCH_PAGE;

  }

    /**
     * Builds legal-size attributes with a 10 mm offset, then opens the page setup and printer
     * dialogs for the first print service found, on a fresh instance that holds no data.
     */
    public void testPrinter(){
           try{
               PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();
               aset.add(MediaSizeName.NA_LEGAL);

               // Printable area starts 10 mm in from each edge and measures 195.9 by 341.3 mm;
               // only mpa2 is added to the set.
               MediaPrintableArea mpa2 = new MediaPrintableArea(10, 10, (float) 195.9,(float) 341.3, MediaPrintableArea.MM);
               MediaPrintableArea mpa3 = new MediaPrintableArea(10, 10, 200, 335, MediaPrintableArea.MM);

               aset.add(mpa2);

               PrinterJob pj  = PrinterJob.getPrinterJob();

               ImpresionDeclaracion3 sp = new ImpresionDeclaracion3();
               pj.setPrintable(sp);

               //Intenta imprimir siempre en esta
               PrintService[] services = PrinterJob.lookupPrintServices();
               // The first service returned by lookupPrintServices is selected before the dialogs
               // open; when none is found, no dialog is shown.
               if( services.length > 0 ) {
                   pj.setPrintService(services[0]);
                   pj.pageDialog(aset);

               //Muestra el dialogo para escoger impresora
               if(!pj.printDialog(aset)){

               }
               }
           } catch (Exception ex) {
              // Exception messages go to standard output here, while printDecla reports to
              // standard error.
              System.out.println("exepcion lleva : "+ex.getMessage());
           }


    }

    /**
     * Makes the object that draws one page of this declaration; subclasses print their own form.
     */
    protected ImpresionDeclaracion3 nuevaPagina() {
      // printDecla calls this for its first-page object and for every entry of its page array, so
      // an override changes every sheet it prints.
      return new ImpresionDeclaracion3();
    }

    /**
     * Sets up a first-page instance from the header map, item matrix and tax lists. When CONDATOS
     * is "S" it works out the wrapped text, origin flag, item totals, page count and tax sums,
     * then prints the first sheet, one continuation sheet per five further items, and the text
     * sheet if there is text, each as its own job on the same PrinterJob. Exceptions inside the
     * main block are caught and only their message is printed.
     */
    public void printDecla(HashMap hasht, String itemsMatriz[][],Vector impuestosItems,String LETRA) throws Exception {
           ImpresionDeclaracion3 sp = nuevaPagina();
           String sad_reg_serial="";
           String sad_typ_proc="";
           String strAdic="";
            // Page objects hold the caller's map, matrix and Vector by reference, so rewriting
            // column 25 below changes the caller's itemsMatriz.
            sp.ht = hasht;
            sp.it =itemsMatriz;
            sp.ob = impuestosItems;

            // ADJUNTOS, when present, must be a String[][] of attached documents; any other type
            // makes the cast throw.
            Object objeto=hasht.get("ADJUNTOS");
            sp.docu=null;
            if (objeto!=null) {
               sp.docu=(String[][])objeto;
            }
            sp.adic=null;
            sp.adicionales=false;
            sp.infoAdi=false;
            try{
                // All further work happens only when CONDATOS is "S"; a missing CONDATOS entry
                // throws on equals and lands in the outer catch.
                String conDatos = (String)sp.ht.get("CONDATOS");
                int strAdicLong=0;
                int caracPorLineas=77;
                int posiStr=caracPorLineas;
                int diviStr=0;
                int indiceAdic=0;
                String strAux="";
                if (conDatos.equals("S")){
                   strAdic=(String)sp.ht.get("sad_txt");

                   // Text of length 0 or 1, or a missing sad_txt, leaves adic null, so no text
                   // sheet is printed.
                   if  ( (strAdic!=null) && (strAdic.length() > 1)){
                      if (strAdic.length()> caracPorLineas) {
                          strAdicLong=strAdic.length();
                          // The array gets length/77 + 1 slots. With 200 characters, two slots
                          // hold 77 characters plus a hyphen each and the last holds the remaining
                          // 46; with exactly 154 characters the last slot ends up empty.
                          diviStr=strAdicLong/caracPorLineas;
                          sp.adic=new String [diviStr+1];
                          strAux=strAdic;
                          // Each pass stores the next 77 characters of strAux with a hyphen, cuts
                          // strAux again from the original text at posiStr, which advances by 77,
                          // and recomputes how many full lines remain. The loop stops when fewer
                          // than 77 characters are left, and that remainder becomes the last slot.
                          while (diviStr >0) {

                              if (strAux.length() < caracPorLineas) {
                                sp.adic[indiceAdic]=strAux;
                                break;
                              }
                              else {

                                  sp.adic[indiceAdic]=strAux.substring(0,caracPorLineas)+"-";
                                  strAux=strAdic.substring(posiStr);
                                  indiceAdic++;
                                  posiStr=posiStr+caracPorLineas;
                                  diviStr=strAux.length()/caracPorLineas;
                               }
                          }
                          sp.adic[indiceAdic]=strAux;
                       }
                       else {
                         sp.adic=new String [1];
                         sp.adic[0]=strAdic;
                       }
                      // Line breaks become spaces only after cutting, so they count toward the
                      // 77-character width.
                      for (int i=0;i<sp.adic.length;i++) {
                         sp.adic[i]=sp.adic[i].replace('\n',' ');
                         sp.adic[i]=sp.adic[i].replace('\r',' ');
                      }
                   }
                   String key_year = (String)sp.ht.get("key_year");
                   String key_dec = (String)sp.ht.get("key_dec");
                   String key_cuo = (String)sp.ht.get("key_cuo");
                   String  key_nber = (String)sp.ht.get("key_nber");
                   String sad_flw = (String)sp.ht.get("sad_flw");

                   sad_reg_serial=(String)sp.ht.get("sad_reg_serial");
                   sad_typ_proc=(String)sp.ht.get("sad_typ_proc");
                   // Parsed as an int; a non-numeric value throws NumberFormatException, which the
                   // outer catch reports.
                   sp.sad_itm_total=Integer.parseInt((String)sp.ht.get("sad_itm_total"));
                   // Tax data is used only when sad_flw is "1"; otherwise tama stays 0, which
                   // skips both the per-item sum loop and the totals loop.
                   if (sad_flw.equals("1")) {
                        sp.tama = sp.ob.size();
                        sp.taxItm = null;
                   }

                   // Compares each item's origin prefix, the text before the "-", with item 1's; a
                   // single difference sets "N". Column 5 of every item must contain a "-".
                   String sonIguales="S";
                   int posOri=sp.it[0][5].indexOf("-");
                   String datoPais="";
                   datoPais=sp.it[0][5].substring(0,posOri);
                   for (int i=0;i < sp.it.length; i++) {
                      posOri=sp.it[i][5].indexOf("-");
                      if  ( !datoPais.equals(sp.it[i][5].substring(0,posOri)) ) {
                        sonIguales="N";
                      }
                   }
                   sp.descripOrigen=sonIguales;

                   double tim=0;

                  // For each item, adds the column 3 amounts of its tax rows, skipping amounts
                  // that are a single space. getTotalImpuestoItem then uses the sum to rewrite
                  // column 25 under serials 5 and 7. Rows of it are indexed like the lists in ob,
                  // so it needs at least tama rows.
                  for(int i=0;i<sp.tama;i++) {
                        tim=0;
                        sp.taxItm = (String[][])sp.ob.get(i);
                        for (int j=0;j<sp.taxItm.length;j++) {
                            if (sp.taxItm[j][3].equals(" ")) {}
                            else {
                              tim=tim+Double.parseDouble(sp.taxItm[j][3]);
                            }
                        }
                   sp.it[i][25]=getTotalImpuestoItem(sad_reg_serial,sp.it[i][25],tim);
                  }

                  // These flags are carried to the continuation sheets; ultimo is set to "N" there
                  // and back to "S" on the sheet that holds the last item.
                  sp.item1 = "S";
                  sp.item2 = "S";
                  sp.item3 = "S";
                  sp.ultimo = "S";

                  // first page holds one item, each further page up to five
                  if (sp.sad_itm_total ==1 ) {
                      sp.totalPaginas=1;
                  }
                  else {
                    // Example: 6 items leave 5 after the first, so coc is 1 with no remainder and
                    // the result is 2 sheets; 7 items leave 6, so coc is 1 with remainder 1 and
                    // the result is 1 + 1 + 1 = 3.
                    int pagAuxiliar=sp.sad_itm_total-1;
                    sp.totalPaginas=1;
                    int coc=pagAuxiliar/5;
                    int resto2=pagAuxiliar%5;
                    // coc + 1 counts the first sheet plus the full groups of five; a remainder
                    // adds one more sheet.
                    if (resto2==0) {
                       sp.totalPaginas = (coc + 1);
                    }
                    else {
                      sp.totalPaginas += (coc + 1);
                    }
                  }

                 // tPaginas sizes the page array and bounds the continuation loop; contador
                 // numbers the sheets, starting at 1 for the first.
                 int tPaginas=sp.totalPaginas;
                 int contador=1;
                 // rangosI starts at item 2, because item 1 is on the first sheet.
                 int rangosI=2;
                 int rangosF=0;
                 int totalItems=sp.sad_itm_total;
                 sp.contadorPag=contador;
                 sp.proximos=1;
                 // Only these four sums are reset here; the other sums start at zero from
                 // initFields on the fresh sp.
                 sp.tdai = 0;
                 sp.tiva = 0;
                 sp.tespe = 0;
                 sp.totrNew=0;
                 double parcial = 0;
                  if (sad_flw.equals("1")) {

                      // Adds the column 3 amount of every tax row to the total for its code; a
                      // code with no total of its own counts only toward tespe. Column 3 must
                      // parse as a double here.
                      for (int i = 0; i < sp.tama; i++) {
                          sp.taxItm = (String[][]) sp.ob.get(i);

                          for (int j = 0; j < sp.taxItm.length; j++) {
                              if (sp.taxItm[j][0].equals("DAI")) {
                                  parcial = Double.parseDouble(sp.taxItm[j][3]);
                                  sp.tdai = sp.tdai + parcial;
                              }
                              if (sp.taxItm[j][0].equals("IVA")) {
                                  parcial = Double.parseDouble(sp.taxItm[j][3]);
                                  sp.tiva = sp.tiva + parcial;
                              }
                              if (sp.taxItm[j][0].equals("GAS")) {
                                  parcial = Double.parseDouble(sp.taxItm[j][3]);
                                  sp.tgas = sp.tgas + parcial;
                              }
                              if (sp.taxItm[j][0].equals("ECE")) {
                                  parcial = Double.parseDouble(sp.taxItm[j][3]);
                                  sp.tece = sp.tece+ parcial;
                              }
                              if (sp.taxItm[j][0].equals("ACI")) {
                                  parcial = Double.parseDouble(sp.taxItm[j][3]);
                                  sp.taci = sp.taci + parcial;
                              }
                              if (sp.taxItm[j][0].equals("ECI")) {
                                  parcial = Double.parseDouble(sp.taxItm[j][3]);
                                  sp.teci = sp.teci + parcial;
                              }
                              if (sp.taxItm[j][0].equals("ISA")) {
                                  parcial = Double.parseDouble(sp.taxItm[j][3]);
                                  sp.tisa = sp.tisa + parcial;
                              }
                              if (sp.taxItm[j][0].equals("AIV")) {
                                  parcial = Double.parseDouble(sp.taxItm[j][3]);
                                  sp.taiv = sp.taiv + parcial;
                              }
                              if (sp.taxItm[j][0].equals("ALC")) {
                                  parcial = Double.parseDouble(sp.taxItm[j][3]);
                                  sp.talc = sp.talc + parcial;
                              }
                              if (sp.taxItm[j][0].equals("EMA")) {
                                  parcial = Double.parseDouble(sp.taxItm[j][3]);
                                  sp.tema = sp.tema + parcial;
                              }
                              if (sp.taxItm[j][0].equals("PPI")) {
                                  parcial = Double.parseDouble(sp.taxItm[j][3]);
                                  sp.tppi = sp.tppi + parcial;
                              }
                              if (sp.taxItm[j][0].equals("OTR")) {
                                  parcial = Double.parseDouble(sp.taxItm[j][3]);
                                  sp.totrNew = sp.totrNew + parcial;

                              }

                              // tespe gathers every code except DAI, IVA and OTR. With rows DAI
                              // 10, IVA 13, GAS 2, XYZ 1 and OTR 5, tespe is 3 while tgas is 2.
                              if (sp.taxItm[j][0].equals("DAI") || sp.taxItm[j][0].equals("IVA")) {}
                              else {
                                  parcial = Double.parseDouble(sp.taxItm[j][3]);
                                  if (sp.taxItm[j][0].equals("OTR")) {

                                  } else {
                                      sp.tespe = sp.tespe + parcial;
                                  }
                              }

                          }
                      }
                  }

                  sp.totr=0;
                  // otros is parsed unless it is a single space; a missing entry throws on equals.
                  String strOtr=(String)sp.ht.get("otros");
                  if (strOtr.equals(" ")) {}
                  else {
                     parcial = Double.parseDouble((String)sp.ht.get("otros"));
                     sp.totr = parcial;
                  }

                    // Letter paper with a printable area 5 mm in from the top-left and 205.9 by
                    // 271.4 mm in size; the dialogs update this same set, and it goes to every
                    // print call.
                    PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();
                    aset.add(MediaSizeName.NA_LETTER);
                    MediaPrintableArea mpa = new MediaPrintableArea(5, 5, (float) 205.9,(float) 271.4, MediaPrintableArea.MM);
                    aset.add(mpa);
                    // One fresh page object per sheet; the entries from index 1 on receive
                    // continuation data below.
                    ImpresionDeclaracion3[] arrImp = new ImpresionDeclaracion3[tPaginas];
                    for(int i=0;i<arrImp.length;i++) {
                         arrImp[i]=nuevaPagina();
                    }

                    PrinterJob pj  = PrinterJob.getPrinterJob();

                    // The first sheet prints from sp itself, with pagina set to 0 just before the
                    // dialogs.
                    pj.setPrintable(sp);

                    //Intenta imprimir siempre en esta
                    PrintService[] services = PrinterJob.lookupPrintServices();
                    // Printing goes to the first service found, preselected before the dialogs;
                    // with no services nothing prints and no message is shown.
                    if( services.length > 0 ) {
                        try {
                        pj.setPrintService(services[0]);
                        pj.pageDialog(aset);
                        sp.pagina=0;
                        sp.LETRA=LETRA;
                        //Muestra el dialogo para escoger impresora y en donde inicializa la impresion.
                        if(pj.printDialog(aset)){
                                    // The first sheet is printed as its own job; print answers
                                    // only page 0, so the job has one sheet.
                                    pj.print(aset);
                                    // Continuation sheets exist only when there are two or more
                                    // pages; each one gets the next range of five items.
                                    if (tPaginas >= 2) {

                                       arrImp[1].pagina = 1;

                                       for (int i = 1; i < tPaginas; i++) {

                                           // contador runs 2, 3 and so on, and is printed as the
                                           // sheet number.
                                           contador++;
                                           arrImp[i].contadorPag = contador;
                                           arrImp[i].totalPaginas = tPaginas;
                                           // Each sheet gets sp's data by reference and copies of
                                           // its totals, so every sheet shows the same header and
                                           // totals.
                                           arrImp[i].ht = sp.ht;
                                           arrImp[i].it = sp.it;
                                           arrImp[i].taxItm = sp.taxItm;
                                           arrImp[i].ob = sp.ob;
                                           arrImp[i].item1 = sp.item1;
                                           arrImp[i].item2 = sp.item2;
                                           arrImp[i].item3 = sp.item3;
                                           arrImp[i].ultimo = "N";
                                           arrImp[i].descripOrigen = sp.descripOrigen;
                                           arrImp[i].tdai = sp.tdai;
                                           arrImp[i].tiva = sp.tiva;
                                           arrImp[i].tespe = sp.tespe;


                                           arrImp[i].tgas = sp.tgas;
                                           arrImp[i].tece = sp.tece;
                                           arrImp[i].taci = sp.taci;
                                           arrImp[i].teci = sp.teci;
                                           arrImp[i].tisa = sp.tisa;
                                           arrImp[i].taiv = sp.taiv;
                                           arrImp[i].talc = sp.talc;
                                           arrImp[i].tema = sp.tema;
                                           arrImp[i].tppi = sp.tppi;

                                           arrImp[i].totr = sp.totr;
                                           arrImp[i].totrNew= sp.totrNew;
                                           //***paginas logicas
                                           arrImp[i].itemInicio = rangosI;
                                           arrImp[i].sad_itm_total = sp.sad_itm_total;
                                           // Each range spans five items, cut at the item count:
                                           // with 7 items the first continuation sheet gets items
                                           // 2 to 6 and the next gets 7 to 7, and ultimo returns
                                           // to "S" on that last sheet.
                                           rangosF = rangosI + 4;
                                           if (rangosF >= totalItems) {
                                               rangosF = totalItems;
                                               arrImp[i].ultimo = "S";
                                           }

                                           arrImp[i].proximos = rangosF;
                                           rangosI = rangosF + 1;
                                           arrImp[i].pagina = 1;
                                           arrImp[i].LETRA = sp.LETRA;
                                           // Each continuation sheet is a separate job on the same
                                           // PrinterJob.
                                           pj.setPrintable(arrImp[i]);
                                           pj.print(aset);
                                        }
                                     }
                                     // **** pagina de datos adicionales
                                     if (sp.adic !=null) {
                                        // The text sheet reuses sp with infoAdi set, which sends
                                        // print into the free-text branch.
                                        sp.infoAdi=true;
                                        pj.setPrintable(sp);
                                        pj.print(aset);
                                     }
                           }
                       } catch (PrinterException pe) {
                           // A printing failure is reported on standard error and the remaining
                           // sheets are skipped.
                           System.err.println(pe.getMessage());
                       }
                    }
              }
              else
                System.out.println("SIN DATOS QUE IMPRIMIR");

            }catch(Exception e){
               // Preparation failures, such as missing keys or unparsable numbers, end here with
               // only the message printed.
               System.err.println(e.getMessage());
            }

    }

    /**
     * Returns a set asking for portrait orientation; an attribute set keeps one value per
     * category, so the second add leaves it unchanged.
     */
    private PrintRequestAttributeSet createAttributes ()
		{
			PrintRequestAttributeSet atts = new HashPrintRequestAttributeSet ();
			atts.add (OrientationRequested.PORTRAIT);

                        atts.add (OrientationRequested.PORTRAIT);
			return atts;
	    }

  /**
   * Returns the text to keep in item column 25: under serials "5" and "7" the summed tax amount
   * with two decimals, otherwise the original value, and in either case a plain "0" becomes
   * "0.00". Example: a sum of 12.75 under serial 5 gives "12.75", and a sum of 3 gives "3.00".
   */
  private String getTotalImpuestoItem(String serial, String valor, double sumando) {
      String retorno = valor;
      DecimalFormat format = new DecimalFormat("#0.00");
      FieldPosition f = new FieldPosition(0);
      StringBuffer strValor = new StringBuffer();
      // Formats the sum with at least one integer digit and exactly two decimals into strValor, so
      // 0.5 becomes "0.50"; DecimalFormat rounds half-even by default.
      format.format(sumando, strValor, f);

      if (serial.equals("5") || serial.equals("7")) {
           retorno = strValor.toString();
      }
      // Only the exact text "0" is widened; under serials 5 and 7 the formatted sum always has two
      // decimals, so this applies to values kept from column 25.
      if (retorno.equals("0")) {
        retorno = "0.00";
      }
      return retorno;
  }

  /**
   * Constructor used by nuevaPagina and testPrinter; all starting state comes from initFields.
   */
  public ImpresionDeclaracion3() {
    initFields();
  }
}
