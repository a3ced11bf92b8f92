/*
 * Swing form that looks up a customs declaration on the SOAP service and prints it. The user
 * enters year, office, serial, number, declarant code and NIT, and picks import or export.
 * Pressing print reads host settings from an ini file and fetches the header map. If the server's
 * NIT and declarant code match what was typed, it then fetches items and taxes and hands
 * everything to ImpresionControllerNuevoFormato. Cancel clears the entry fields, and closing the
 * window ends the process.
 */
package obsaria;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

import localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoServiceLocator;
import localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoSoapBindingStub;

public class frmClienteNuevoFormato extends JFrame {
  JPanel contentPane;
  BorderLayout borderLayout1 = new BorderLayout();

  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JTextField jtxtfldAnio = new JTextField();
  JTextField jtxtfldAduana = new JTextField();
  JTextField jtxtfldSerial = new JTextField();
  JTextField jtxtfldNber = new JTextField();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JTextField jtxtfldDeclarante = new JTextField();
  JLabel jLabel8 = new JLabel();
  JTextField jtxtfldNit = new JTextField();
  JLabel jLabel9 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();

  /**
   * Window events are enabled so processWindowEvent below sees the closing event; a failure in
   * jbInit is only printed, leaving a partly built form.
   */
  public frmClienteNuevoFormato() {
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);

    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void main(String[] args) {
    try {
      // jbInit takes the form's background from the InternalFrame colours of the look and feel;
      // Metal's are as dark as its labels.
      UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    new frmClienteNuevoFormato().setVisible(true);
  }

  /**
   *
   * Component initialization.
   *
   * @throws java.lang.Exception
   */

  private void jbInit() throws Exception {
    // Places every widget at fixed pixel coordinates through XYLayout on a 404 by 404 frame; the
    // combo's two item texts are the values jButton1_actionPerformed compares against.
    contentPane = (JPanel) this.getContentPane();
    jLabel1.setText("AÑO");
    contentPane.setLayout(xYLayout1);
    this.getContentPane().setBackground(UIManager.getColor(
        "InternalFrame.inactiveTitleForeground"));
    this.setSize(new Dimension(404, 404));
    this.setTitle("Impresion de Nuevo Formato de Declaracion");
    jLabel2.setText("ADUANA");
    jLabel3.setText("No. REGISTRO");
    jtxtfldAnio.setText("");
    jtxtfldAduana.setText("");
    jtxtfldSerial.setText("");
    jtxtfldNber.setText("");
    jButton1.setText("IMPRIMIR");
    // Each button reaches its handler through a small adapter class that forwards the event to
    // this form.
    jButton1.addActionListener(new frmClienteNuevoFormato_jButton1_actionAdapter(this));
    jButton2.setText("CANCELAR");
    jButton2.addActionListener(new frmClienteNuevoFormato_jButton2_actionAdapter(this));
    jLabel7.setText("COD. DECLARANTE");
    jtxtfldDeclarante.setText("");
    jLabel8.setText("No. DE NIT");
    jtxtfldNit.setText("");
    jLabel9.setText("TIPO DECLARACION");
    jComboBox1.addItem("IMPORTACION");
    jComboBox1.addItem("EXPORTACION");
    contentPane.add(jLabel1, new XYConstraints(6, 34, 79, 23));
    contentPane.add(jLabel3, new XYConstraints(2, 107, 87, 23));
    contentPane.add(jLabel2, new XYConstraints(5, 66, 78, 23));
    contentPane.add(jLabel7, new XYConstraints(5, 145, 104, 25));
    contentPane.add(jLabel8, new XYConstraints(7, 184, 72, 22));
    contentPane.add(jtxtfldDeclarante, new XYConstraints(123, 146, 89, 24));
    contentPane.add(jtxtfldNit, new XYConstraints(121, 184, 218, 25));
    contentPane.add(jtxtfldSerial, new XYConstraints(124, 106, 23, 26));
    contentPane.add(jtxtfldNber, new XYConstraints(163, 108, 93, 26));
    contentPane.add(jtxtfldAduana, new XYConstraints(124, 67, 52, 26));
    contentPane.add(jtxtfldAnio, new XYConstraints(124, 34, 52, 26));
    contentPane.add(jButton1, new XYConstraints(68, 294, 107, 31));
    contentPane.add(jButton2, new XYConstraints(224, 295, 107, 31));
    contentPane.add(jLabel9, new XYConstraints(6, 225, 106, 26));
    contentPane.add(jComboBox1, new XYConstraints(122, 224, 120, 28));
  }

  /**
   *
   * Overridden so we can exit when window is closed.
   *
   * @param e
   */

  protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    // Exits the whole JVM after the normal close processing, not just this window.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      System.exit(0);
    }
  }

  /**
   * Runs the whole lookup-and-print sequence on the event thread, so the window stays unresponsive
   * while the remote calls run, each bounded by the timeout set below.
   */
  void jButton1_actionPerformed(ActionEvent e) {
    // Declaration type sent to the server: "1" for import, changed to "0" when EXPORTACION is
    // selected.
    String tipoDecla = "1";
    HashMap valueNvo = null;
    String[][] docu = null;

    boolean conectado = true;
     try
     {
    //trae el estado del itemcombo
    String itemSeleccionado = (String) jComboBox1.getSelectedItem();
    System.out.println("itemSeleccionado : " + itemSeleccionado);
    if(itemSeleccionado.equals("EXPORTACION"))
     tipoDecla="0";

     Properties properties = new Properties();
     // Read from the working directory; a missing file lands in the outer catch, which shows the
     // error.
     FileInputStream fileinputstream = new FileInputStream("confiFormatoDecl1_18.ini");

     properties.load(fileinputstream);
     fileinputstream.close();
     // Missing keys come back as null and are concatenated as the text null into the URL below.
     String HOST = properties.getProperty("HOST");
     String PORT = properties.getProperty("PORT");
     String CLASE = properties.getProperty("CLASE");
     String LETRA = properties.getProperty("LETRA");

     System.out.println("URL = http://" + HOST+PORT + CLASE);
     // Nothing is inserted between host, port and path, so PORT must include its leading colon and
     // CLASE its leading slash.
     URL url = new URL("http://" + HOST+PORT + CLASE);
     // A null stub from the locator makes setTimeout throw, which the outer catch reports.
     DatosNuevoFormatoSoapBindingStub bind = (DatosNuevoFormatoSoapBindingStub)
     new DatosNuevoFormatoServiceLocator().getDatosNuevoFormato(url);
   bind.setTimeout(600000); // 600 segundos / 10 minutos

   String anio = jtxtfldAnio.getText();
   String aduana = jtxtfldAduana.getText();
   String serial = jtxtfldSerial.getText();

   String numeroNit = jtxtfldNit.getText().trim();
   String key_dec = jtxtfldDeclarante.getText().trim();

   // Parsed as long and then narrowed, so text that is not a number goes to the outer catch, and a
   // value above the int range wraps to a different number.
   long nber2 = Long.parseLong(jtxtfldNber.getText());
   int nber = (int) nber2;

  boolean existenDatos = false;
  try
  {
   // Serial and type are joined into one argument, so serial "1" with export selected is sent as
   // "1|0".
   valueNvo = bind.getDatosNuevoFormato(anio, aduana, serial+"|"+tipoDecla, nber,
                                         numeroNit, key_dec);
   conectado = true;
  }
  catch(Exception ex)
  {
    ex.printStackTrace();
    // Clearing the flag skips all result handling, so only the connection dialog is shown.
    conectado = false;
    JOptionPane.showMessageDialog(this,"ERROR EN LA CONECCION CON SERVIDOR DE ADUANA\n POR FAVOR VERIFIQUE SU VPN",
                                  "Mensaje de Error",JOptionPane.INFORMATION_MESSAGE);
    jtxtfldSerial.requestFocus();
  }

 if(conectado)
 {
  // A reply without CONDATOS is treated as no data.
  existenDatos=valueNvo.containsKey("CONDATOS");
  if(existenDatos)
  {
    // Values other than "S" skip this block and end in the error branch below, since that check
    // also requires "S".
    if(valueNvo.get("CONDATOS").equals("S"))
    {
    String formato=(String)valueNvo.get("FORMATO");
    if(formato.equals("BORRADOR") || formato.equals("DEFINITIVO"))
      System.out.println("el formato es : "+ formato  );
    else
      System.out.println("El formato es SIMPLIFICADA");

    if(valueNvo.get("ADJUNTOS") != null)
      docu = (String[][]) valueNvo.get("ADJUNTOS");

    // The server's declarant code replaces the typed one, so the match check below compares server
    // data with the form.
    key_dec = ((String)valueNvo.get("key_dec")).trim();
    // Because && binds tighter than ||, serials 1, 2 and 3 always take the exporter as NIT, while
    // serial 9 does so only for export; for example, serial 2 with import still uses sad_exporter.
    if( serial.equals("1") ||
        serial.equals("2") ||
        serial.equals("3") ||
        serial.equals("9") &&
        (tipoDecla.equals("0") || tipoDecla.equals("0")) )
      numeroNit = ((String)valueNvo.get("sad_exporter")).trim();
    }
  }
  // Printing goes ahead only when the server reports data and both its NIT and declarant code
  // equal the trimmed form entries; a map without CONDATOS fails here because "S".equals(null) is
  // false.
  if( ("S".equals(valueNvo.get("CONDATOS"))) &&
       numeroNit.equals(jtxtfldNit.getText().trim()) &&
       key_dec.equals(jtxtfldDeclarante.getText().trim()) )
  {
    // Adds the import or export flag to the header map so the printer classes receive it alongside
    // the server data.
    valueNvo.put("TIPO_DECLA", tipoDecla);

    String key_nber = (String) valueNvo.get("key_nber");
    String sad_flw = (String) valueNvo.get("sad_flw");
    // Item count comes back as a string and must be numeric, or the outer catch shows the
    // failure.
    int sad_itm_total = Integer.parseInt( (String)valueNvo.get("sad_itm_total"));
    // Items and taxes are fetched with the server's key_nber and the possibly replaced key_dec,
    // not with the serial and number typed.
    String[][] losItems = bind.getItemsNuevoFormato(anio, aduana, key_dec,
        key_nber, sad_itm_total, sad_flw);

    Vector ob = bind.getImpuestosItemsNuevoFormato(anio, aduana, key_dec, key_nber,
        sad_itm_total);

    ImpresionControllerNuevoFormato ifco = new ImpresionControllerNuevoFormato();

    ifco.analizarOperacionNuevoFormato(valueNvo, losItems, ob, LETRA);
    // Reuses the cancel handler to clear the fields once printing has been requested.
    this.jButton2_actionPerformed(e);
  }
  else
  {
    // A server ERROR message is shown when present; otherwise the declaration is reported as not
    // existing, which also covers an NIT or declarant code mismatch.
    existenDatos = valueNvo.containsKey("ERROR");
    if(existenDatos)
      JOptionPane.showMessageDialog(this,(String)valueNvo.get("ERROR"),
                                    "Mensaje de Error",JOptionPane.INFORMATION_MESSAGE);
    else
      JOptionPane.showMessageDialog(this, "DECLARACION NO EXISTE",
                                    "Mensaje de Error",
                                    JOptionPane.INFORMATION_MESSAGE);

  jtxtfldAnio.requestFocus();
  }
  }

     }
     catch(Exception ex)
     {
          ex.printStackTrace();
          JOptionPane.showMessageDialog(this, ex.toString(), "Mensaje de Error",
                                        JOptionPane.INFORMATION_MESSAGE);
     }
  }


  /**
   * Clears every text field except the year, leaves the combo selection unchanged and returns
   * focus to the year field.
   */
  void jButton2_actionPerformed(ActionEvent e)
  {
      jtxtfldAduana.setText("");
      jtxtfldSerial.setText("");
      jtxtfldNber.setText("");
      jtxtfldDeclarante.setText("");
      jtxtfldNit.setText("");
      jtxtfldAnio.requestFocus();
  }
}
