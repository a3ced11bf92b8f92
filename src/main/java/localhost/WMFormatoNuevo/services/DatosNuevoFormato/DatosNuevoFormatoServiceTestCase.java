/*
 * JUnit 3 smoke tests that each get a stub for the locator's default address, set a one-minute
 * timeout and call one remote operation with empty strings and zero. No results are checked, so a
 * test passes whenever the call returns without throwing, and all four need a running service at
 * that address. Each test repeats the lookup on its own, so the tests can run in any order.
 */
package localhost.WMFormatoNuevo.services.DatosNuevoFormato;

import junit.framework.TestCase;

public class DatosNuevoFormatoServiceTestCase extends TestCase {
    public DatosNuevoFormatoServiceTestCase(java.lang.String name) {
        super(name);
    }

    /**
     * Exercises the header lookup; the cast works because the locator's no-argument getter builds
     * a DatosNuevoFormatoSoapBindingStub.
     */
    public void test1DatosNuevoFormatoGetDatosNuevoFormato() throws Exception {
        localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoSoapBindingStub binding;
        try {
            binding = (localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoSoapBindingStub)
                          new localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoServiceLocator().getDatosNuevoFormato();
        }
        catch (javax.xml.rpc.ServiceException jre) {
            // The linked cause, such as a malformed URL, is printed before failing because the
            // assertion message carries only the wrapper's text.
            if(jre.getLinkedCause()!=null)
                jre.getLinkedCause().printStackTrace();
            throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
        }
        // Catches the case where the locator swallowed an AxisFault and returned null, turning it
        // into a clear failure instead of a NullPointerException at setTimeout.
        assertNotNull("binding is null", binding);

        // Time out after a minute
        binding.setTimeout(60000);

        java.util.HashMap value = null;
        // Any RemoteException from the call propagates and fails the test, since the method
        // declares throws Exception.
        value = binding.getDatosNuevoFormato(new java.lang.String(), new java.lang.String(), new java.lang.String(), 0, new java.lang.String(), new java.lang.String());
        // TBD - validate results
    }

    /**
     * Same pattern for the attached-documents call, which takes four string keys.
     */
    public void test2DatosNuevoFormatoGetDocumentosAdjuntosNuevo() throws Exception {
        localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoSoapBindingStub binding;
        try {
            binding = (localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoSoapBindingStub)
                          new localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoServiceLocator().getDatosNuevoFormato();
        }
        catch (javax.xml.rpc.ServiceException jre) {
            if(jre.getLinkedCause()!=null)
                jre.getLinkedCause().printStackTrace();
            throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
        }
        assertNotNull("binding is null", binding);

        // Time out after a minute
        binding.setTimeout(60000);

        java.util.Vector value = null;
        value = binding.getDocumentosAdjuntosNuevo(new java.lang.String(), new java.lang.String(), new java.lang.String(), new java.lang.String());
        // TBD - validate results
    }

    /**
     * Same pattern for the per-item taxes call, passing an item total of zero.
     */
    public void test3DatosNuevoFormatoGetImpuestosItemsNuevoFormato() throws Exception {
        localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoSoapBindingStub binding;
        try {
            binding = (localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoSoapBindingStub)
                          new localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoServiceLocator().getDatosNuevoFormato();
        }
        catch (javax.xml.rpc.ServiceException jre) {
            if(jre.getLinkedCause()!=null)
                jre.getLinkedCause().printStackTrace();
            throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
        }
        assertNotNull("binding is null", binding);

        // Time out after a minute
        binding.setTimeout(60000);

        java.util.Vector value = null;
        value = binding.getImpuestosItemsNuevoFormato(new java.lang.String(), new java.lang.String(), new java.lang.String(), new java.lang.String(), 0);
        // TBD - validate results
    }

    /**
     * Same pattern for the item-rows call, whose extra final string is the flow argument.
     */
    public void test4DatosNuevoFormatoGetItemsNuevoFormato() throws Exception {
        localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoSoapBindingStub binding;
        try {
            binding = (localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoSoapBindingStub)
                          new localhost.WMFormatoNuevo.services.DatosNuevoFormato.DatosNuevoFormatoServiceLocator().getDatosNuevoFormato();
        }
        catch (javax.xml.rpc.ServiceException jre) {
            if(jre.getLinkedCause()!=null)
                jre.getLinkedCause().printStackTrace();
            throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
        }
        assertNotNull("binding is null", binding);

        // Time out after a minute
        binding.setTimeout(60000);

        java.lang.String[][] value = null;
        value = binding.getItemsNuevoFormato(new java.lang.String(), new java.lang.String(), new java.lang.String(), new java.lang.String(), 0, new java.lang.String());
        // TBD - validate results
    }

}
