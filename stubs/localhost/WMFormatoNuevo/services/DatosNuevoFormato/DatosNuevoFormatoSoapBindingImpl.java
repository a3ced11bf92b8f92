package localhost.WMFormatoNuevo.services.DatosNuevoFormato;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Vector;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

/**
 * Stand-in for the customs office's DatosNuevoFormato service, which can't be had here. It looks
 * the declarations up in a plain data file (stubs/declaraciones.txt by default) and is served by
 * Axis's SimpleAxisServer with the deployment in stubs/server-config.wsdd.
 *
 * Start: main [port [data file]], port 8080 by default.
 */
public class DatosNuevoFormatoSoapBindingImpl implements DatosNuevoFormato {
    static String archivoDatos = "stubs/declaraciones.txt";

    /** One declaration of the data file: header, item rows, tax rows and attached documents. */
    static class Declaracion {
        HashMap cabecera = new HashMap();
        Vector items = new Vector();
        Vector impuestos = new Vector();
        Vector adjuntos = new Vector();
    }

    /**
     * Reads the data file: each declaration starts with [DECLARACION], followed by key=value
     * header lines, ITEM= rows (columns 0 to 39), IMPUESTO=item|type|base|rate|amount rows and
     * ADJUNTO= rows (columns 0 to 5), columns separated by |. Lines starting with # are comments.
     * Values are trimmed, and an empty one is sent as a single space, as the customs service sends
     * its empty fields.
     */
    static Vector leerDeclaraciones() throws java.rmi.RemoteException {
        Vector declaraciones = new Vector();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(archivoDatos), "UTF-8"));
            try {
                Declaracion d = null;
                String linea;
                while ((linea = in.readLine()) != null) {
                    if (linea.trim().equals("[DECLARACION]")) {
                        d = new Declaracion();
                        declaraciones.add(d);
                        continue;
                    }
                    int igual = linea.indexOf('=');
                    if (d == null || linea.startsWith("#") || igual < 0) {
                        continue;
                    }
                    String clave = linea.substring(0, igual).trim();
                    String valor = linea.substring(igual + 1);
                    Vector filas = clave.equals("ITEM") ? d.items : clave.equals("IMPUESTO") ? d.impuestos : clave.equals("ADJUNTO") ? d.adjuntos : null;
                    if (filas == null) {
                        d.cabecera.put(clave, campo(valor));
                        continue;
                    }
                    String[] valores = valor.split("\\|", -1);
                    for (int i = 0; i < valores.length; i++) {
                        valores[i] = campo(valores[i]);
                    }
                    filas.add(valores);
                }
            } finally {
                in.close();
            }
        } catch (java.io.IOException e) {
            throw new java.rmi.RemoteException("No se pudo leer " + archivoDatos, e);
        }
        return declaraciones;
    }

    static String campo(String valor) {
        return valor.trim().length() == 0 ? " " : valor.trim();
    }

    /** The first declaration whose header holds each of the given values under its key, or null. */
    static Declaracion buscar(String[] claves, String[] valores) throws java.rmi.RemoteException {
        Vector declaraciones = leerDeclaraciones();
        for (int i = 0; i < declaraciones.size(); i++) {
            Declaracion d = (Declaracion) declaraciones.get(i);
            boolean igual = true;
            for (int j = 0; j < claves.length; j++) {
                igual = igual && valores[j] != null && valores[j].trim().equals(d.cabecera.get(claves[j]));
            }
            if (igual) {
                return d;
            }
        }
        return null;
    }

    static Declaracion buscarPorDeclarante(String sad_ref_year, String sad_ref_cuo, String key_dec, String key_nber) throws java.rmi.RemoteException {
        return buscar(new String[] {"key_year", "key_cuo", "key_dec", "key_nber"},
                      new String[] {sad_ref_year, sad_ref_cuo, key_dec, key_nber});
    }

    /**
     * sad_ref_ser is "serial|type", type 1 import and 0 export. A declaration whose consignee and
     * exporter both differ from xNit is refused with only an ERROR text, without CONDATOS.
     */
    public HashMap getDatosNuevoFormato(String sad_ref_year, String sad_ref_cuo, String sad_ref_ser, int sad_ref_nbr, String xNit, String key_dec) throws java.rmi.RemoteException {
        HashMap respuesta = new HashMap();
        respuesta.put("CONDATOS", "N");
        String[] serieTipo = (sad_ref_ser + "|").split("\\|");
        if (serieTipo.length < 2) {
            return respuesta;
        }
        Declaracion d = buscar(new String[] {"sad_reg_year", "key_cuo", "sad_reg_serial", "sad_flw", "sad_reg_nber"},
                               new String[] {sad_ref_year, sad_ref_cuo, serieTipo[0], serieTipo[1], String.valueOf(sad_ref_nbr)});
        if (d == null) {
            return respuesta;
        }
        String nit = xNit == null ? "" : xNit.trim();
        if (!nit.equals(d.cabecera.get("sad_consignee")) && !nit.equals(d.cabecera.get("sad_exporter"))) {
            respuesta.remove("CONDATOS");
            respuesta.put("ERROR", "EL NIT " + nit + " NO CORRESPONDE A LA DECLARACION");
            return respuesta;
        }
        respuesta.putAll(d.cabecera);
        respuesta.put("CONDATOS", "S");
        if (!d.adjuntos.isEmpty()) {
            respuesta.put("ADJUNTOS", (String[][]) d.adjuntos.toArray(new String[0][]));
        }
        return respuesta;
    }

    public Vector getDocumentosAdjuntosNuevo(String sad_ref_year, String sad_ref_cuo, String key_dec, String key_nber) throws java.rmi.RemoteException {
        Declaracion d = buscarPorDeclarante(sad_ref_year, sad_ref_cuo, key_dec, key_nber);
        return d == null ? new Vector() : d.adjuntos;
    }

    /** One String[][] of [type, base, rate, amount] rows for each item from 1 to sad_itm_total. */
    public Vector getImpuestosItemsNuevoFormato(String sad_ref_year, String sad_ref_cuo, String key_dec, String key_nber, int sad_itm_total) throws java.rmi.RemoteException {
        Vector porItem = new Vector();
        Declaracion d = buscarPorDeclarante(sad_ref_year, sad_ref_cuo, key_dec, key_nber);
        for (int item = 1; d != null && item <= sad_itm_total; item++) {
            Vector filas = new Vector();
            for (int i = 0; i < d.impuestos.size(); i++) {
                String[] impuesto = (String[]) d.impuestos.get(i);
                if (impuesto[0].trim().equals(String.valueOf(item))) {
                    filas.add(new String[] {impuesto[1], impuesto[2], impuesto[3], impuesto[4]});
                }
            }
            porItem.add((String[][]) filas.toArray(new String[0][]));
        }
        return porItem;
    }

    public String[][] getItemsNuevoFormato(String sad_ref_year, String sad_ref_cuo, String key_dec, String key_nber, int sad_itm_total, String sad_flw) throws java.rmi.RemoteException {
        Declaracion d = buscarPorDeclarante(sad_ref_year, sad_ref_cuo, key_dec, key_nber);
        if (d == null) {
            return new String[0][];
        }
        return (String[][]) d.items.subList(0, Math.min(sad_itm_total, d.items.size())).toArray(new String[0][]);
    }

    /** Serves the service on the given port, in a daemon thread when asked. */
    public static SimpleAxisServer iniciar(int puerto, boolean daemon) throws Exception {
        SimpleAxisServer servidor = new SimpleAxisServer();
        servidor.setMyConfig(new FileProvider("stubs/server-config.wsdd"));
        servidor.setServerSocket(new ServerSocket(puerto));
        servidor.start(daemon);
        return servidor;
    }

    /** Serves the service on the given port (8080 by default) from the given data file. */
    public static void main(String[] args) throws Exception {
        if (args.length > 1) {
            archivoDatos = args[1];
        }
        int puerto = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        iniciar(puerto, false);
        System.out.println("Servicio de aduana en el puerto " + puerto + ", datos de " + archivoDatos);
    }
}
