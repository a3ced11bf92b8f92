package obsaria;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;

/**
 * Prints the draft declaration: the pages of ImpresionDeclaracion3, each with BORRADOR drawn
 * across it under the data, so that a draft can't pass for the definitive form.
 */
public class ImpresionDeclaracionBorrador extends ImpresionDeclaracion3 {
  public ImpresionDeclaracionBorrador() {
  }

  /**
   * Pages that the parent creates come from here, so each of them also carries the mark.
   */
  protected ImpresionDeclaracion3 nuevaPagina() {
    return new ImpresionDeclaracionBorrador();
  }

  public int print(Graphics g, PageFormat pf, int pageIndex) {
    // The mark is drawn only on page index 0.
    if (pageIndex == 0) {
      Graphics2D g2d = (Graphics2D) g;
      AffineTransform original = g2d.getTransform();
      g2d.translate(pf.getImageableX(), pf.getImageableY());
      // diagonal across the middle of the 575 x 755 point page
      g2d.rotate(-Math.PI / 4, 290, 380);
      g2d.setColor(Color.lightGray);
      g2d.setFont(new Font(LETRA, Font.BOLD, 110));
      // Drawn before super.print, so the data overprints it. The word is centred on x 290 by
      // starting half its width to the left.
      g2d.drawString("BORRADOR", 290 - g2d.getFontMetrics().stringWidth("BORRADOR") / 2, 420);
      // Undoes both the translate and the rotation, so super.print starts from the original
      // origin.
      g2d.setTransform(original);
    }
    return super.print(g, pf, pageIndex);
  }
}
