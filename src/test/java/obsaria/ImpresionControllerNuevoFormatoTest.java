/*
 * Checks which printed form ImpresionControllerNuevoFormato.analizarOperacionNuevoFormato picks,
 * and what it returns. The helper calls it directly on sample data built in-process, after
 * overwriting sad_typ_dec, key_dec and FORMATO, and reports the first page the test printer
 * recorded.
 */
package obsaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.print.PrinterJob;
import java.util.HashMap;

import localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoSoapBindingImpl;

import org.junit.Test;
import org.mockito.MockedStatic;

public class ImpresionControllerNuevoFormatoTest {

  /** Prints the sample definitive import under the given regime, declarant and FORMATO. */
  private ImpresoraDePrueba.Pagina imprimir(String regimen, String declarante, String formato, String esperado) throws Exception {
    DatosNuevoFormatoSoapBindingImpl aduana = new DatosNuevoFormatoSoapBindingImpl();
    HashMap ht = aduana.getDatosNuevoFormato("2026", "02", "4|1", 1234, "0614-010190-101-1", "045");
    ht.put("sad_typ_dec", regimen);
    ht.put("key_dec", declarante);
    ht.put("FORMATO", formato);
    // The static PrinterJob mock is closed in finally, so a failed assertion can't leave it
    // installed for later tests.
    MockedStatic<PrinterJob> impresora = ImpresoraDePrueba.instalar();
    try {
      assertEquals(esperado, new ImpresionControllerNuevoFormato().analizarOperacionNuevoFormato(ht,
          aduana.getItemsNuevoFormato("2026", "02", "045", "812", 7, "1"),
          aduana.getImpuestosItemsNuevoFormato("2026", "02", "045", "812", 7), "SansSerif"));
    } finally {
      impresora.close();
    }
    // null when nothing was printed, as in the "N" case below.
    return ImpresoraDePrueba.paginas.isEmpty() ? null : ImpresoraDePrueba.paginas.get(0);
  }

  @Test
  public void testEligeElFormatoPorRegimenDeclaranteYFormato() throws Exception {
    // IMS of a declarant other than 001 to 003 goes by its FORMATO
    ImpresoraDePrueba.Pagina pagina = imprimir("IMS", "004", "DEFINITIVO", "S");
    // A definitive print shows the plain title and no draft mark.
    assertTrue(pagina.tiene("DECLARACION DE MERCANCIAS"));
    assertFalse(pagina.tiene("BORRADOR"));
    assertTrue(imprimir("IMS", "004", "BORRADOR", "S").tiene("BORRADOR"));
    // EIM and IEX with declarant 045 and FORMATO DEFINITIVO both select the simplified form.
    assertTrue(imprimir("EIM", "045", "DEFINITIVO", "S").tiene("DECLARACION DE MERCANCIAS SIMPLIFICADA"));
    assertTrue(imprimir("IEX", "045", "DEFINITIVO", "S").tiene("DECLARACION DE MERCANCIAS SIMPLIFICADA"));
    // Regime IM with no FORMATO returns "N" and prints no page.
    assertEquals(null, imprimir("IM", "045", null, "N"));
  }
}
