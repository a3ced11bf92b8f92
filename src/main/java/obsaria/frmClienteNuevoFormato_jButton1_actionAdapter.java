/*
 * Forwards action events from the print button to the form's jButton1_actionPerformed handler,
 * using the form passed to its constructor.
 */
package obsaria;

import java.awt.event.ActionEvent;

class frmClienteNuevoFormato_jButton1_actionAdapter implements java.awt.event.ActionListener {
	frmClienteNuevoFormato adaptee;

	frmClienteNuevoFormato_jButton1_actionAdapter(frmClienteNuevoFormato adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
