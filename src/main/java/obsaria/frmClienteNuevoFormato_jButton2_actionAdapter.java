/*
 * Forwards action events from the cancel button to the form's jButton2_actionPerformed handler,
 * using the form passed to its constructor.
 */
package obsaria;

import java.awt.event.ActionEvent;

class frmClienteNuevoFormato_jButton2_actionAdapter implements java.awt.event.ActionListener {
	frmClienteNuevoFormato adaptee;

	frmClienteNuevoFormato_jButton2_actionAdapter(frmClienteNuevoFormato adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton2_actionPerformed(e);
	}
}
