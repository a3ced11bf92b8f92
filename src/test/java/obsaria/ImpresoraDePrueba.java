package obsaria;

import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.mockingDetails;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.List;

import javax.print.PrintService;
import javax.print.attribute.PrintRequestAttributeSet;

import org.mockito.MockedStatic;
import org.mockito.invocation.Invocation;

/**
 * The tests' printer: the PrinterJob that PrinterJob.getPrinterJob() gives on the test's thread
 * once installed. It answers its dialogs with OK and records the texts each printed page draws.
 */
public class ImpresoraDePrueba extends PrinterJob {
  /**
   * Static and shared by every printer instance. instalar resets it, so tests using it cannot run
   * concurrently.
   */
  static final List<Pagina> paginas = new ArrayList<Pagina>();
  static int dialogos;
  static PrintService servicio;

  /** The texts a page draws, in order, with the x at which each is drawn. */
  static class Pagina {
    final List<String> textos = new ArrayList<String>();
    final List<Integer> columnas = new ArrayList<Integer>();

    boolean tiene(String texto) {
      return textos.contains(texto);
    }

    /** The x of the first text drawn as given. */
    int columna(String texto) {
      // A text that was never drawn makes get(-1) throw IndexOutOfBoundsException.
      return columnas.get(textos.indexOf(texto));
    }

    /** The text drawn right after the first one drawn at x, or null. */
    String despues(String texto, int x) {
      for (int i = 0; i + 1 < textos.size(); i++) {
        if (textos.get(i).equals(texto) && columnas.get(i) == x) {
          return textos.get(i + 1);
        }
      }
      return null;
    }
  }

  /**
   * Makes PrinterJob give this printer and one print service, until the result is closed.
   */
  static MockedStatic<PrinterJob> instalar() {
    // Each installation starts with nothing recorded.
    paginas.clear();
    dialogos = 0;
    servicio = null;
    final PrintService impresora = mock(PrintService.class);
    // Until closed, every other static PrinterJob method returns Mockito's default: null, 0 or
    // false.
    MockedStatic<PrinterJob> impresoras = mockStatic(PrinterJob.class);
    // Each getPrinterJob call gets a new printer, and all of them record into the same static
    // lists.
    impresoras.when(PrinterJob::getPrinterJob).thenAnswer(llamada -> new ImpresoraDePrueba());
    impresoras.when(PrinterJob::lookupPrintServices).thenReturn(new PrintService[] {impresora});
    return impresoras;
  }

  private Printable printable;

  public void setPrintable(Printable painter) {
    printable = painter;
  }

  public void setPrintable(Printable painter, PageFormat format) {
    printable = painter;
  }

  /**
   * Only Printable jobs are recorded. A Pageable fails at once.
   */
  public void setPageable(Pageable document) {
    throw new UnsupportedOperationException();
  }

  public void setPrintService(PrintService service) {
    servicio = service;
  }

  /**
   * Every dialog is counted and answered with OK.
   */
  public boolean printDialog() {
    dialogos++;
    return true;
  }

  public boolean printDialog(PrintRequestAttributeSet attributes) {
    return printDialog();
  }

  public PageFormat pageDialog(PageFormat page) {
    dialogos++;
    return page;
  }

  public PageFormat pageDialog(PrintRequestAttributeSet attributes) {
    // Uses defaultPage() so the page dialog always gets a PageFormat.
    return pageDialog(defaultPage());
  }

  public PageFormat defaultPage(PageFormat page) {
    return page;
  }

  public PageFormat validatePage(PageFormat page) {
    return page;
  }

  public void print() throws PrinterException {
    // RETURNS_MOCKS lets calls such as getFontMetrics or getTransform return mocks instead of
    // null, so the page code runs. stringWidth then gives 0.
    Graphics2D g = mock(Graphics2D.class, RETURNS_MOCKS);
    // Each print renders page index 0 exactly once and records one page, whatever print returns.
    printable.print(g, new PageFormat(), 0);
    Pagina pagina = new Pagina();
    for (Invocation llamada : mockingDetails(g).getInvocations()) {
      if (llamada.getMethod().getName().equals("drawString")) {
        pagina.textos.add(String.valueOf(llamada.getArguments()[0]));
        // x may be drawn as int or float. Number covers both, and a float is truncated.
        pagina.columnas.add(((Number) llamada.getArguments()[1]).intValue());
      }
    }
    paginas.add(pagina);
  }

  public void print(PrintRequestAttributeSet attributes) throws PrinterException {
    print();
  }

  public void setCopies(int copies) {
  }

  public int getCopies() {
    return 1;
  }

  public String getUserName() {
    return "prueba";
  }

  public void setJobName(String jobName) {
  }

  public String getJobName() {
    return "prueba";
  }

  public void cancel() {
  }

  public boolean isCancelled() {
    return false;
  }
}
