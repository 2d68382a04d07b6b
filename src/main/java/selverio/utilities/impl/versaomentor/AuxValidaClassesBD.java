/*
 * Checks each class in a list against the database by running the "testSelectFromClassOnBD"
 * operation of the version service suite, with the class set as the "clazz" request attribute. A
 * failure does not stop the run: it is turned into an ErrorLog of type 1 and added to the caller's
 * list. After each class, the listener gets a progress update.
 */
package selverio.utilities.impl.versaomentor;

import com.touchcomp.basementor.model.impl.ErrorLog;

import java.util.List;

import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.utilities.impl.versaomentor.listener.ListenerValidacaoVersao;

public class AuxValidaClassesBD {

    /**
     * Error type written to every ErrorLog this class creates.
     */
    private final int ERROR_TYPE = 1;

    public void testarClassesBD(List<Class> classes, List<ErrorLog> errors, ListenerValidacaoVersao listener) {
        int total = classes.size();
        // Counting starts at 1 and the listener is told after each class, so three classes give
        // 1/3, 2/3 and 3/3.
        int count = 1;
        for (Class clazz : classes) {
            testClass(clazz, errors);
            listener.itemValidacaoMentor(count, total, "Validando classe " + clazz.getCanonicalName());
            count++;
        }
    }

    private void testClass(Class toTest, List<ErrorLog> errors) {
        if (toTest == null) {
            return;
        }
        try {
            CoreRequestContext r = new CoreRequestContext();
            r.setAttribute("clazz", toTest);
            System.out.println("Classe: " + toTest);
            CoreServiceFactory.getServiceSuiteVersao().execute(r, "testSelectFromClassOnBD");
        } catch (Exception ex) {
            // Takes the cause's cause if there is one, otherwise the cause, otherwise ex itself,
            // so the message comes from at most two levels below the exception that execute threw.
            Throwable causa = ex.getCause() == null ? ex : (ex.getCause().getCause() == null ? ex.getCause() : ex.getCause().getCause());
            String erros = "Erro ao verificar a classe" + toTest + ":\n" + causa.getMessage();
            ErrorLog error = new ErrorLog(ERROR_TYPE, erros);
            // The error is only recorded, and testarClassesBD moves on to the next class.
            errors.add(error);
        }
    }

}
