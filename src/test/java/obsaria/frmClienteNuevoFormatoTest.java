/*
 * Drives the Swing form the way a user does: it fills the text fields and clicks its buttons on
 * the test thread, while a SimpleAxisServer answers the service calls and the test printer records
 * pages. IMPRIMIR can open a modal message, so imprimirConMensaje runs a helper thread that reads
 * the message and closes its dialog, letting the click return. The tests cover the window's
 * startup layout, CANCELAR, definitive, export, draft and simplified prints, and the error
 * messages, including a connection failure caused by stopping the server.
 */
package obsaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoSoapBindingImpl;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.MockedStatic;

/**
 * The client as its user runs it: the window, CANCELAR and IMPRIMIR against the stand-in customs
 * service of stubs/ at the address of confiFormatoDecl1_18.ini, printing on the tests' printer.
 */
public class frmClienteNuevoFormatoTest {
  /**
   * Shared by all tests; testErroresDeImprimir stops it and assigns a new one, which
   * detenerServicio then stops.
   */
  static SimpleAxisServer servidor;
  frmClienteNuevoFormato frm;
  /**
   * Installed before the form is built in each test and closed after it, so recorded pages never
   * carry over between tests.
   */
  MockedStatic<java.awt.print.PrinterJob> impresora;

  @BeforeClass
  public static void iniciarServicio() throws Exception {
    servidor = DatosNuevoFormatoSoapBindingImpl.iniciar(8080, true);
  }

  @AfterClass
  public static void detenerServicio() {
    servidor.stop();
  }

  @Before
  public void nuevoFormulario() {
    impresora = ImpresoraDePrueba.instalar();
    // A new form per test, so field contents and combo selection don't leak from one test to the
    // next.
    frm = new frmClienteNuevoFormato();
  }

  @After
  public void quitarImpresora() {
    impresora.close();
  }

  /**
   * Fills only the six text fields; the combo keeps whatever selection the test made.
   */
  private void llenar(String anio, String aduana, String serial, String numero, String declarante, String nit) {
    frm.jtxtfldAnio.setText(anio);
    frm.jtxtfldAduana.setText(aduana);
    frm.jtxtfldSerial.setText(serial);
    frm.jtxtfldNber.setText(numero);
    frm.jtxtfldDeclarante.setText(declarante);
    frm.jtxtfldNit.setText(nit);
  }

  /** Presses IMPRIMIR and returns the message it shows, closing its dialog, or null. */
  private String imprimirConMensaje() throws Exception {
    // A one-element array so the helper thread can hand the message back.
    final String[] mensaje = new String[1];
    Thread cerrar = new Thread() {
      public void run() {
        // Polls every 50 ms, at most 200 times (about 10 s), and stops after the first message is
        // read.
        for (int vuelta = 0; vuelta < 200 && mensaje[0] == null; vuelta++) {
          for (final Window w : Window.getWindows()) {
            // The first showing JDialog is taken as the message, with its JOptionPane as the first
            // content component.
            if (w instanceof JDialog && w.isShowing()) {
              JOptionPane panel = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
              mensaje[0] = String.valueOf(panel.getMessage());
              // Disposed on the event thread; disposing releases the modal dialog, so doClick can
              // return.
              EventQueue.invokeLater(new Runnable() {
                public void run() {
                  w.dispose();
                }
              });
            }
          }
          try {
            Thread.sleep(50);
          } catch (InterruptedException e) {
            return;
          }
        }
      }
    };
    // Daemon, so a helper thread that is still polling can't keep the JVM alive.
    cerrar.setDaemon(true);
    cerrar.start();
    // The click runs the handler on this thread; if it opens a modal message, doClick returns only
    // after the helper closes it.
    frm.jButton1.doClick();
    // Interrupting ends the polling when no message appeared, and the join ensures mensaje is read
    // after the thread has finished.
    cerrar.interrupt();
    cerrar.join();
    return mensaje[0];
  }

  /** Presses IMPRIMIR on the given declaration, which must print the given number of pages. */
  private List<ImpresoraDePrueba.Pagina> imprimir(String anio, String aduana, String serial, String numero,
      String declarante, String nit, int paginas) throws Exception {
    llenar(anio, aduana, serial, numero, declarante, nit);
    // A print that succeeds shows no message, and the form must then have printed exactly the
    // expected number of pages.
    assertEquals(null, imprimirConMensaje());
    assertEquals(paginas, ImpresoraDePrueba.paginas.size());
    return ImpresoraDePrueba.paginas;
  }

  @Test
  public void testArranqueMuestraElFormulario() throws Exception {
    // main is expected to open the window; it is then looked up among all frames that are showing.
    frmClienteNuevoFormato.main(new String[0]);
    frmClienteNuevoFormato ventana = null;
    for (Frame f : Frame.getFrames()) {
      if (f instanceof frmClienteNuevoFormato && f.isShowing()) {
        ventana = (frmClienteNuevoFormato) f;
      }
    }
    assertNotNull("la ventana no se abrio", ventana);
    try {
      assertEquals("Impresion de Nuevo Formato de Declaracion", ventana.getTitle());
      Component[] componentes = ventana.getContentPane().getComponents();
      // 15 components, six of them labels, with the fixed bounds checked below, so a change to the
      // layout breaks these assertions.
      assertEquals(15, componentes.length);
      String etiquetas = "";
      for (Component c : componentes) {
        if (c instanceof JLabel) {
          etiquetas += ((JLabel) c).getText() + ";";
        }
      }
      assertEquals("AÑO;No. REGISTRO;ADUANA;COD. DECLARANTE;No. DE NIT;TIPO DECLARACION;", etiquetas);
      assertEquals(new Rectangle(124, 34, 52, 26), ventana.jtxtfldAnio.getBounds());
      assertEquals(new Rectangle(121, 184, 218, 25), ventana.jtxtfldNit.getBounds());
      assertEquals(new Rectangle(122, 224, 120, 28), ventana.jComboBox1.getBounds());
      assertEquals(new Rectangle(68, 294, 107, 31), ventana.jButton1.getBounds());
      assertEquals(new Rectangle(224, 295, 107, 31), ventana.jButton2.getBounds());
      assertTrue(ventana.jButton1.isShowing() && ventana.jButton2.isShowing());
    } finally {
      ventana.dispose();
    }
  }

  @Test
  public void testCancelarLimpiaTodoMenosElAnio() {
    llenar("2026", "02", "4", "1234", "045", "0614-010190-101-1");
    frm.jComboBox1.setSelectedItem("EXPORTACION");
    // CANCELAR clears every field except the year and leaves the combo selection as it was.
    frm.jButton2.doClick();
    assertEquals("2026", frm.jtxtfldAnio.getText());
    assertEquals("", frm.jtxtfldAduana.getText() + frm.jtxtfldSerial.getText() + frm.jtxtfldNber.getText()
        + frm.jtxtfldDeclarante.getText() + frm.jtxtfldNit.getText());
    assertEquals("EXPORTACION", frm.jComboBox1.getSelectedItem());
  }

  @Test
  public void testImprimirDefinitivaImprimeTodasLasPaginas() throws Exception {
    // Seven items and a non-blank additional text give four pages: item 1, items 2 to 6, item 7,
    // and the additional-information page.
    List<ImpresoraDePrueba.Pagina> paginas = imprimir("2026", "02", "4", "1234", "045", "0614-010190-101-1", 4);
    ImpresoraDePrueba.Pagina declaracion = paginas.get(0);
    assertTrue(declaracion.tiene("DECLARACION DE MERCANCIAS"));
    assertTrue(declaracion.tiene("2026/812"));
    assertTrue(declaracion.tiene("DISTRIBUIDORA EL CENTRO S.A. DE C.V."));
    assertTrue(declaracion.tiene("DESTORNILLADORES DE ACERO"));
    // Settlement amounts are the texts drawn after their labels at x 155; 4617.61 appears on the
    // page as the total.
    assertEquals("1542.75", declaracion.despues("DAI", 155));
    assertEquals("2785.61", declaracion.despues("IVA", 155));
    assertEquals("155.00", declaracion.despues("ECE", 155));
    assertEquals("134.25", declaracion.despues("AIV", 155));
    assertTrue(declaracion.tiene("4617.61"));

    String[] continuacion = {"ALICATES Y TENAZAS", "TALADROS ELECTRICOS DE MANO", "LLAVES DE AJUSTE MANUALES",
        "HERRAMIENTAS DE MANO DIVERSAS", "LINTERNAS PORTATILES"};
    for (String descripcion : continuacion) {
      assertTrue(descripcion, paginas.get(1).tiene(descripcion));
    }
    // item 2's other costs, under 52)VALOR OTROS
    assertEquals("37.50", paginas.get(1).despues("0.00", 7));
    assertTrue(paginas.get(2).tiene("ESTUCHES PLASTICOS PARA HERRAMIENTAS"));
    assertTrue(paginas.get(3).tiene("Pagina de Informacion Adicional de la Declaracion"));

    // After a successful print, the year stays and the other fields are cleared.
    assertEquals("2026", frm.jtxtfldAnio.getText());
    assertEquals("", frm.jtxtfldNber.getText() + frm.jtxtfldNit.getText());
  }

  @Test
  public void testImprimirExportacionTomaElNitDelExportador() throws Exception {
    // With EXPORTACION selected, the NIT typed is matched against the exporter, and the form
    // prints the exporter block.
    frm.jComboBox1.setSelectedItem("EXPORTACION");
    List<ImpresoraDePrueba.Pagina> paginas = imprimir("2026", "02", "1", "345", "045", "0210-150376-001-4", 2);
    ImpresoraDePrueba.Pagina declaracion = paginas.get(0);
    assertTrue(declaracion.tiene("13)NIT, NOMBRE O RAZON SOCIAL Y DIRECCION DEL EXPORTADOR"));
    assertTrue(declaracion.tiene("HAMBURG COFFEE IMPORT GMBH"));
    // The exporter's name is drawn right after the NIT at x 382.
    assertEquals("BENEFICIO SANTA ROSA S.A. DE C.V.", declaracion.despues("0210-150376-001-4", 382));
    assertTrue(declaracion.tiene("CAFE ORO LAVADO ESTRICTAMENTE DE ALTURA"));
    assertTrue(paginas.get(1).tiene("CAFE ORO LAVADO DE BAJIO"));
  }

  @Test
  public void testImprimirBorradorMarcaCadaPagina() throws Exception {
    // This registration is a draft, so both of its pages carry the mark.
    List<ImpresoraDePrueba.Pagina> paginas = imprimir("2026", "02", "4", "1301", "045", "0614-010190-101-1", 2);
    assertTrue(paginas.get(0).tiene("BORRADOR"));
    assertTrue(paginas.get(0).tiene("CAMISETAS DE ALGODON"));
    assertTrue(paginas.get(1).tiene("BORRADOR"));
    assertTrue(paginas.get(1).tiene("CALZADO DE CUERO"));
  }

  @Test
  public void testImprimirSimplificada() throws Exception {
    // This registration prints the simplified form on two pages.
    List<ImpresoraDePrueba.Pagina> paginas = imprimir("2026", "05", "4", "2001", "001", "0614-220488-104-7", 2);
    ImpresoraDePrueba.Pagina primera = paginas.get(0);
    assertTrue(primera.tiene("DECLARACION DE MERCANCIAS SIMPLIFICADA"));
    assertTrue(primera.tiene("No.REGISTRO  4 - 2001"));
    assertTrue(primera.tiene("FECHA ACEPTACION  03/12/2026"));
    assertTrue(primera.tiene("CONSIGNATARIO  0614-220488-104-7  MARIA ELENA RIVAS"));
    // In the item table, the tariff code follows the item number drawn at x 7.
    assertEquals("85171300 00", primera.despues("1", 7));
    assertTrue(primera.tiene("TELEFONOS MOVILES"));
    assertEquals("78.00", primera.despues("DAI", 7));
    assertEquals("350.74", primera.despues("IVA", 7));
    // TOTAL is DAI plus IVA: 78.00 + 350.74 = 428.74.
    assertEquals("428.74", primera.despues("TOTAL", 7));
    ImpresoraDePrueba.Pagina segunda = paginas.get(1);
    assertTrue(segunda.tiene("COMPUTADORA PORTATIL"));
    // On the second page, the taxes column follows the customs value drawn at x 450.
    assertEquals("155.74", segunda.despues("520.00", 450));
  }

  @Test
  public void testErroresDeImprimir() throws Exception {
    // An unknown registration number gives the NO EXISTE message.
    llenar("2026", "02", "4", "9999", "045", "0614-010190-101-1");
    assertEquals("DECLARACION NO EXISTE", imprimirConMensaje());
    // found, but typed with another declarant
    llenar("2026", "02", "4", "1234", "046", "0614-010190-101-1");
    assertEquals("DECLARACION NO EXISTE", imprimirConMensaje());
    // another NIT: the reply holds only the ERROR text, without CONDATOS
    llenar("2026", "02", "4", "1234", "045", "0614-999999-101-1");
    // A NIT that doesn't match yields its own message.
    assertEquals("EL NIT 0614-999999-101-1 NO CORRESPONDE A LA DECLARACION", imprimirConMensaje());

    // The server is stopped to force a connection error; the finally block restarts it on the same
    // port so later tests and detenerServicio still find a server.
    servidor.stop();
    try {
      llenar("2026", "02", "4", "1234", "045", "0614-010190-101-1");
      assertTrue(imprimirConMensaje().startsWith("ERROR EN LA CONECCION CON SERVIDOR DE ADUANA"));
    } finally {
      servidor = DatosNuevoFormatoSoapBindingImpl.iniciar(8080, true);
    }
    // None of the failing presses printed a page.
    assertEquals(0, ImpresoraDePrueba.paginas.size());
    // After a failure the fields keep their contents, unlike after a successful print.
    assertEquals("0614-010190-101-1", frm.jtxtfldNit.getText());
  }
}
