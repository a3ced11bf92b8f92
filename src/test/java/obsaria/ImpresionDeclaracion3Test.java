package obsaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.print.PrinterJob;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoSoapBindingImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.MockedStatic;

/**
 * The rules of the definitive print, on the sample import of stubs/declaraciones.txt.
 */
public class ImpresionDeclaracion3Test {
  MockedStatic<PrinterJob> impresora;
  HashMap cabecera;
  String[][] items;
  Vector impuestos;

  /**
   * Taxes for five items (type, two figures, amount) that cover all twelve settlement types. DAI
   * and IVA appear twice, so their totals are 10.00+5.00=15.00 and 20.00+30.00=50.00.
   */
  private static final String[][][] TODOS_LOS_TIPOS = {
      {{"DAI", "100", "10", "10.00"}, {"IVA", "100", "13", "20.00"}, {"GAS", "1", "1", "1.10"}, {"ECE", "1", "1", "1.20"}},
      {{"DAI", "50", "10", "5.00"}, {"IVA", "100", "13", "30.00"}, {"ACI", "1", "1", "2.30"}, {"ECI", "1", "1", "2.40"}},
      {{"ISA", "1", "1", "3.50"}, {"AIV", "1", "1", "3.60"}},
      {{"ALC", "1", "1", "4.70"}, {"EMA", "1", "1", "4.80"}},
      {{"PPI", "1", "1", "5.90"}, {"OTR", "1", "1", "6.00"}}};

  @Before
  public void datos() throws Exception {
    impresora = ImpresoraDePrueba.instalar();
    DatosNuevoFormatoSoapBindingImpl aduana = new DatosNuevoFormatoSoapBindingImpl();
    cabecera = aduana.getDatosNuevoFormato("2026", "02", "4|1", 1234, "0614-010190-101-1", "045");
    // With a blank sad_txt, one item prints one page; the additional-information test replaces it,
    // and that test gets a second page.
    cabecera.put("sad_txt", " ");
    items = aduana.getItemsNuevoFormato("2026", "02", "045", "812", 7, "1");
    impuestos = aduana.getImpuestosItemsNuevoFormato("2026", "02", "045", "812", 7);
  }

  @After
  public void quitarImpresora() {
    impresora.close();
  }

  /** Prints the first n items of the sample, with its own taxes or the given ones. */
  private List<ImpresoraDePrueba.Pagina> imprimir(int n, String[][][] impuestosPorItem) throws Exception {
    // Cleared because some tests print several times.
    ImpresoraDePrueba.paginas.clear();
    // sad_itm_total is set to n so the page count follows the number of items passed.
    cabecera.put("sad_itm_total", String.valueOf(n));
    // One tax entry per item, either the first n sample entries or the given table.
    Vector ob = impuestosPorItem == null ? new Vector(impuestos.subList(0, n)) : new Vector(Arrays.asList(impuestosPorItem));
    new ImpresionDeclaracion3().printDecla(cabecera, Arrays.copyOf(items, n), ob, "SansSerif");
    return ImpresoraDePrueba.paginas;
  }

  @Test
  public void testUnItemEnLaPrimeraPaginaYCincoEnLasDemas() throws Exception {
    // Item 1 fills page 1 and each later page holds five items, so 1, 6 and 7 items give 1, 2 and
    // 3 pages.
    int[] cantidades = {1, 6, 7};
    int[] paginas = {1, 2, 3};
    for (int c = 0; c < cantidades.length; c++) {
      List<ImpresoraDePrueba.Pagina> impresas = imprimir(cantidades[c], null);
      assertEquals(cantidades[c] + " items", paginas[c], impresas.size());
      // The text drawn after "1 /" at x 500 is the page total.
      assertEquals(String.valueOf(paginas[c]), impresas.get(0).despues("1 /", 500));
      for (int i = 0; i < cantidades[c]; i++) {
        // Maps item index i to its page: i 0 goes to page 0, i 1 to 5 to page 1, and i 6 to page
        // 2.
        assertTrue("item " + (i + 1), impresas.get(i == 0 ? 0 : (i - 1) / 5 + 1).tiene(items[i][15]));
      }
    }
  }

  @Test
  public void testInformacionAdicionalEnLineasDe77() throws Exception {
    // l is 76 characters, so each line with its newline is 77. A single line is expected with a
    // trailing space. In longer texts, every full line is expected to end in " -", and a text
    // ending in a newline leaves an empty last line.
    String l = "0123456789012345678901234567890123456789012345678901234567890123456789012345";
    String linea = l + "\n";
    String[] textos = {linea, linea + linea + "ULTIMA PARTE 16C", linea + linea};
    String[][] lineas = {{l + " "}, {l + " -", l + " -", "ULTIMA PARTE 16C"}, {l + " -", l + " -", ""}};
    for (int t = 0; t < textos.length; t++) {
      cabecera.put("sad_txt", textos[t]);
      List<ImpresoraDePrueba.Pagina> impresas = imprimir(1, null);
      assertEquals(2, impresas.size());
      List<String> adicional = impresas.get(1).textos;
      // The wrapped lines are everything drawn after the agency-name line.
      int desde = adicional.indexOf("AGENCIA ADUANAL LOS PINOS S.A. DE C.V.") + 1;
      assertEquals(Arrays.asList(lineas[t]), adicional.subList(desde, adicional.size()));
    }
  }

  @Test
  public void testLiquidacionPorTipoDeImpuesto() throws Exception {
    // Each type's total is the text drawn after its label at x 155.
    ImpresoraDePrueba.Pagina declaracion = imprimir(5, TODOS_LOS_TIPOS).get(0);
    String[] tipos = {"DAI", "IVA", "GAS", "ECE", "ACI", "ECI", "ISA", "AIV", "ALC", "EMA", "PPI", "OTR"};
    String[] totales = {"15.00", "50.00", "1.10", "1.20", "2.30", "2.40", "3.50", "3.60", "4.70", "4.80", "5.90", "6.00"};
    for (int t = 0; t < tipos.length; t++) {
      assertEquals(tipos[t], totales[t], declaracion.despues(tipos[t], 155));
    }
    // 100.50 is the sum of all twelve totals: 65.00 for DAI and IVA plus 35.50 for the rest.
    assertEquals(197, declaracion.columna("100.50"));
  }

  @Test
  public void testTotalDelItemPorSerial() throws Exception {
    for (String serial : new String[] {"5", "7"}) {
      cabecera.put("sad_reg_serial", serial);
      // Column 25 is set to a value that must not appear, proving that under serials 5 and 7 the
      // item total is summed from its taxes.
      items[0][25] = "999.99";
      List<ImpresoraDePrueba.Pagina> impresas = imprimir(5, TODOS_LOS_TIPOS);
      ImpresoraDePrueba.Pagina declaracion = impresas.get(0);
      // item 1: DAI 10.00 + IVA 20.00 + GAS 1.10 + ECE 1.20; item 5: PPI 5.90 + OTR 6.00
      assertEquals(493, declaracion.columna("32.30"));
      assertFalse(declaracion.tiene("999.99"));
      assertTrue(impresas.get(1).tiene("11.90"));
      // amounts in the guarantee column, OTR out of the total and in the payment column
      assertEquals(265, declaracion.columna("50.00"));
      // 94.50 is 100.50 without OTR's 6.00.
      assertEquals(265, declaracion.columna("94.50"));
      assertEquals(2, Collections.frequency(declaracion.textos, "6.00"));
    }
    // Under serial 4 the item total is read from column 25: "0" is expected as "0.00" at x 493,
    // while "12.5" is expected to appear as typed on page 2.
    cabecera.put("sad_reg_serial", "4");
    items[0][25] = "0";
    items[1][25] = "12.5";
    List<ImpresoraDePrueba.Pagina> impresas = imprimir(2, null);
    assertEquals("0.00", impresas.get(0).textos.get(impresas.get(0).columnas.lastIndexOf(493)));
    assertTrue(impresas.get(1).tiene("12.5"));
  }

  @Test
  public void testPrinterMuestraLosDialogosDeLaPrimeraImpresora() {
    // testPrinter is expected to show two dialogs, a print dialog and a page dialog, select the
    // first print service, and print nothing.
    new ImpresionDeclaracion3().testPrinter();
    assertEquals(2, ImpresoraDePrueba.dialogos);
    assertSame(PrinterJob.lookupPrintServices()[0], ImpresoraDePrueba.servicio);
    assertEquals(0, ImpresoraDePrueba.paginas.size());
  }
}
