/*
 * Draws page 0 of a declaration page of the simplified form from the header table ht and the item
 * rows in it, and leaves every other page index and the additional-information page to
 * ImpresionDeclaracion3.print. The field pagina tells the first page, which shows item 1 and the
 * settlement, from the later ones, which show the items from itemInicio to proximos. The
 * settlement reads the tax totals held in the parent's fields and rounds each one with redondear.
 */
package obsaria;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.math.BigDecimal;

/**
 * Prints the simplified declaration: a compact header, one line per item and, on the first page,
 * the settlement. Pages, totals, the additional-information page, printer and dialogs are those
 * of ImpresionDeclaracion3.printDecla.
 */
public class ImpresionDeclaracionSimplificada extends ImpresionDeclaracion3 {
  public ImpresionDeclaracionSimplificada() {
  }

  protected ImpresionDeclaracion3 nuevaPagina() {
    return new ImpresionDeclaracionSimplificada();
  }

  public int print(Graphics g, PageFormat pf, int pageIndex) {
    // Only page index 0 of a page other than the additional-information page is drawn here;
    // everything else follows the parent's layout.
    if (pageIndex != 0 || infoAdi) {
      return super.print(g, pf, pageIndex);
    }
    Graphics2D g2d = (Graphics2D) g;
    g2d.translate(pf.getImageableX(), pf.getImageableY());
    g2d.setColor(Color.black);
    Font fnt16 = new Font(LETRA, Font.BOLD, 16);
    Font fnt7 = new Font(LETRA, Font.BOLD, 7);
    Font fnt8 = new Font(LETRA, Font.PLAIN, 8);
    // ht must hold sad_flw, since it is compared with equals below: "1" prints the consignee, and
    // any other value prints the exporter.
    String sad_flw = (String) ht.get("sad_flw");

    g2d.setFont(fnt16);
    g2d.drawString("DECLARACION DE MERCANCIAS SIMPLIFICADA", 60, 20);
    g2d.setFont(fnt8);
    g2d.drawString("No.REGISTRO  " + (String) ht.get("sad_reg_serial") + " - " + (String) ht.get("sad_reg_nber"), 430, 40);
    g2d.drawString("PAGINA  " + contadorPag + " / " + totalPaginas, 430, 50);
    String sad_reg_date = (String) ht.get("sad_reg_date");
    // A value of 10 or more characters is reordered from characters 1-4, 6-7 and 9-10, so a
    // yyyy-mm-dd value prints as dd/mm/yyyy. Shorter values print unchanged.
    if (sad_reg_date.length() >= 10) {
      sad_reg_date = sad_reg_date.substring(8, 10) + "/" + sad_reg_date.substring(5, 7) + "/" + sad_reg_date.substring(0, 4);
    }
    g2d.drawString("FECHA ACEPTACION  " + sad_reg_date, 7, 40);
    g2d.drawString("ADUANA  " + (String) ht.get("key_cuo"), 150, 40);
    g2d.drawString("REGIMEN  " + (String) ht.get("sad_typ_dec") + " " + (String) ht.get("sad_typ_proc"), 250, 40);
    g2d.drawString("DECLARANTE  " + (String) ht.get("key_dec") + "  " + (String) ht.get("dec_nam"), 7, 50);
    if (sad_flw.equals("1")) {
      g2d.drawString("CONSIGNATARIO  " + (String) ht.get("sad_consignee") + "  " + (String) ht.get("cmp_nam"), 7, 60);
    } else {
      g2d.drawString("EXPORTADOR  " + (String) ht.get("sad_exporter") + "  " + (String) ht.get("cmp_nam"), 7, 60);
    }
    g2d.drawString("TOTAL BULTOS  " + (String) ht.get("sad_pack_total"), 7, 70);
    g2d.drawString("PESO BRUTO  " + (String) ht.get("peso_bruto"), 120, 70);
    g2d.drawString("TOTAL FACTURA  " + (String) ht.get("sad_tot_invoiced"), 250, 70);
    g2d.drawString("VALOR EN ADUANA  " + (String) ht.get("sad_stat_val"), 400, 70);
    g2d.drawLine(5, 75, 575, 75);

    // items: the first page holds item 1, each further page items itemInicio to proximos
    g2d.setFont(fnt7);
    String[] titulos = {"ITEM", "INCISO", "DESCRIPCION", "ORIGEN", "PESO BRUTO", "VALOR ADUANA", "IMPUESTOS"};
    // x positions paired by index with titulos and with valores below, so all three arrays must
    // keep the same length.
    int[] columnas = {7, 35, 110, 330, 380, 450, 515};
    for (int c = 0; c < titulos.length; c++) {
      g2d.drawString(titulos[c], columnas[c], 85);
    }
    g2d.setFont(fnt8);
    int fila = 97;
    // On page 0 only item 1 (index 0) is printed. Later pages print indexes itemInicio-1 through
    // proximos-1, so itemInicio 2 and proximos 6 print items 2 to 6.
    int hasta = pagina == 0 ? 1 : proximos;
    for (int i = (pagina == 0 ? 1 : itemInicio) - 1; i < hasta; i++) {
      // Origin prints only the text before the first '-', so column 5 must contain one; without
      // it, indexOf gives -1 and substring throws.
      String[] valores = {it[i][1], it[i][2] + " " + it[i][3], it[i][15],
          it[i][5].substring(0, it[i][5].indexOf("-")), it[i][6], it[i][20], it[i][25]};
      for (int c = 0; c < valores.length; c++) {
        g2d.drawString(valores[c], columnas[c], fila);
      }
      // Rows are 12 points apart, starting below the column titles at y 85.
      fila = fila + 12;
    }

    if (pagina == 0) {
      // settlement, from the totals printDecla computed
      fila = fila + 10;
      // The separator is drawn 10 points above the LIQUIDACION heading, just under the last item
      // row.
      g2d.drawLine(5, fila - 10, 575, fila - 10);
      g2d.setFont(fnt7);
      g2d.drawString("LIQUIDACION", 7, fila);
      g2d.setFont(fnt8);
      String[] tipos = {"DAI", "IVA", "GAS", "ECE", "ACI", "ECI", "ISA", "AIV", "ALC", "EMA", "PPI", "OTR"};
      double[] totales = {tdai, tiva, tgas, tece, taci, teci, tisa, taiv, talc, tema, tppi, totrNew};
      for (int t = 0; t < tipos.length; t++) {
        // Only positive totals get a row, so a zero total leaves no gap and the rows below move
        // up.
        if (totales[t] > 0) {
          fila = fila + 10;
          g2d.drawString(tipos[t], 7, fila);
          g2d.drawString(redondear(totales[t]), 60, fila);
        }
      }
      String sad_reg_serial = (String) ht.get("sad_reg_serial");
      // The TOTAL adds only DAI, IVA and tespe, plus OTR (totrNew) unless the serial is 5 or 7.
      // The other printed types are not added, so the TOTAL can be less than the sum of the rows
      // above it.
      double vtot = tdai + tiva + tespe;
      if (!sad_reg_serial.equals("5") && !sad_reg_serial.equals("7")) {
        vtot = vtot + totrNew;
      }
      g2d.drawString("TOTAL", 7, fila + 12);
      g2d.drawString(redondear(vtot), 60, fila + 12);
    }
    return PAGE_EXISTS;
  }

  private static String redondear(double valor) {
    // Goes through String.valueOf so the double's shortest decimal text is rounded, not its binary
    // value. For example, 2.675 gives "2.68", and 78.0 gives "78.00", always with two decimals.
    return new BigDecimal(String.valueOf(valor)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
  }
}
