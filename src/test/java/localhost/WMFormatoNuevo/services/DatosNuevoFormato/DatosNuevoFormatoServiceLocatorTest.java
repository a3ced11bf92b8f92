/*
 * Exercises the generated client over real SOAP calls to a SimpleAxisServer started before the
 * class and stopped after it. One test round-trips all four operations and checks the decoded
 * reply types. One test checks how the Locator resolves ports and names its service. One test runs
 * the JUnit 3 test case from inside JUnit 4 and requires its four tests to pass.
 */
package localhost.WMFormatoNuevo.services.DatosNuevoFormato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import junit.framework.TestResult;
import junit.framework.TestSuite;

import org.apache.axis.client.Stub;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The service client library against the stand-in customs service of stubs/, started at the
 * Locator's built-in address.
 */
public class DatosNuevoFormatoServiceLocatorTest {
  static SimpleAxisServer servidor;

  @BeforeClass
  public static void iniciarServicio() throws Exception {
    // The server listens on the port of the Locator's default address, so the locators below need
    // no explicit endpoint.
    servidor = DatosNuevoFormatoSoapBindingImpl.iniciar(8080, true);
  }

  @AfterClass
  public static void detenerServicio() {
    servidor.stop();
  }

  @Test
  public void testCuatroOperacionesIdaYVuelta() throws Exception {
    DatosNuevoFormato aduana = new DatosNuevoFormatoServiceLocator().getDatosNuevoFormato();

    // The header reply decodes as a HashMap whose ADJUNTOS entry stays a nested String[][].
    HashMap cabecera = aduana.getDatosNuevoFormato("2026", "02", "4|1", 1234, "0614-010190-101-1", "045");
    assertEquals("S", cabecera.get("CONDATOS"));
    assertEquals("812", cabecera.get("key_nber"));
    assertEquals(" ", cabecera.get("otros"));
    String[][] adjuntos = (String[][]) cabecera.get("ADJUNTOS");
    assertEquals("705", adjuntos[1][2]);
    assertEquals("2026-11-02", adjuntos[1][5]);

    // Asking for 7 items returns 7 rows, and index 39 of the last row is filled.
    String[][] items = aduana.getItemsNuevoFormato("2026", "02", "045", "812", 7, "1");
    assertEquals(7, items.length);
    assertEquals(" ", items[0][4]);
    assertEquals("KG", items[6][39]);

    // One Vector element per item, each a String[][] of rows holding type, two figures and amount.
    Vector impuestos = aduana.getImpuestosItemsNuevoFormato("2026", "02", "045", "812", 7);
    assertEquals(7, impuestos.size());
    String[][] item5 = (String[][]) impuestos.get(4);
    assertEquals("ECE", item5[1][0]);
    assertEquals("155.00", item5[1][3]);
    // Another declaration number gives its first item an empty tax table, which must decode with
    // length 0.
    assertEquals(0, ((String[][]) aduana.getImpuestosItemsNuevoFormato("2026", "02", "045", "345", 2).get(0)).length);

    Vector documentos = aduana.getDocumentosAdjuntosNuevo("2026", "02", "045", "812");
    assertEquals(2, documentos.size());
    assertEquals("SB-2026-0915", ((String[]) documentos.get(0))[4]);
  }

  @Test
  public void testPuertos() throws Exception {
    DatosNuevoFormatoServiceLocator locator = new DatosNuevoFormatoServiceLocator();
    // Looking up by interface alone gives a Stub whose port name is the service's single port.
    Stub porInterfaz = (Stub) locator.getPort(DatosNuevoFormato.class);
    assertEquals("DatosNuevoFormato", porInterfaz.getPortName().getLocalPart());
    assertTrue(locator.getPort(new QName("DatosNuevoFormato"), DatosNuevoFormato.class) instanceof DatosNuevoFormatoSoapBindingStub);

    // An unknown port QName still yields a working stub that carries that name; an unknown
    // registration number answers CONDATOS "N".
    Stub otro = (Stub) locator.getPort(new QName("urn:otro", "Otro"), DatosNuevoFormato.class);
    assertEquals(new QName("urn:otro", "Otro"), otro.getPortName());
    assertEquals("N", ((DatosNuevoFormato) otro).getDatosNuevoFormato("2026", "02", "4|1", 9999, "", "045").get("CONDATOS"));
    try {
      // An interface the service doesn't implement must raise ServiceException.
      locator.getPort(Runnable.class);
      fail("un puerto para Runnable");
    } catch (ServiceException esperada) {
    }

    // The Locator lists exactly one port.
    Iterator puertos = locator.getPorts();
    assertEquals(new QName("DatosNuevoFormato"), puertos.next());
    assertFalse(puertos.hasNext());
    assertEquals(new QName(DatosNuevoFormatoSoapBindingStub.NAMESPACE, "DatosNuevoFormatoService"), locator.getServiceName());
  }

  @Test
  public void testDatosNuevoFormatoServiceTestCase() {
    // Runs the JUnit 3 suite through the text runner so its count and success can be asserted
    // here; it relies on the server started above.
    TestResult resultado = junit.textui.TestRunner.run(new TestSuite(DatosNuevoFormatoServiceTestCase.class));
    assertEquals(4, resultado.runCount());
    assertTrue(resultado.wasSuccessful());
  }
}
