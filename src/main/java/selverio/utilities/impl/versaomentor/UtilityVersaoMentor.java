/*
 * Runs the version check: it gets the Entity-annotated classes that ToolReflections finds in the
 * model package and runs the database check of AuxValidaClassesBD on each one. The listener is
 * told of the stage at the start and at the end. Errors are returned as a list, and any exception
 * is logged and rethrown as ExceptionService. The private toList turns an iterator of Hibernate
 * mapping objects into the Java classes they name.
 */
package selverio.utilities.impl.versaomentor;

import com.touchcomp.basementor.model.impl.ErrorLog;
import com.touchcomp.basementortools.tools.reflections.ToolReflections;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

import javax.persistence.Entity;

import selverio.exceptions.ExceptionService;
import selverio.utilities.CoreUtility;
import selverio.utilities.impl.versaomentor.listener.ListenerValidacaoVersao;

import org.apache.log4j.Logger;
import org.hibernate.mapping.JoinedSubclass;
import org.hibernate.mapping.RootClass;

public class UtilityVersaoMentor extends CoreUtility {

    private static Logger logger = Logger.getLogger(UtilityVersaoMentor.class);

    public List<ErrorLog> validaVersaoMentor(ListenerValidacaoVersao listener) throws ExceptionService {
        try {
            // Validation failures are added here instead of being thrown, so an empty result means
            // no class failed the database check.
            List<ErrorLog> errors = new LinkedList<>();
            List<Class> found = ToolReflections.getClassFromPackage("com.touchcomp.basementor.model.vo", Entity.class);
            listener.etapaValidacaoMentor(1, 1, "Comparando estrutura das classes com banco de dados");
            // This is the only validator run here; the annotation, initialization and mapping
            // checks are not called from this method.
            new AuxValidaClassesBD().testarClassesBD(found, errors, listener);
            listener.etapaValidacaoMentor(1, 1,  "Finalizado");
            return errors;
        } catch (Exception ex) {
            logger.error(ex.getClass(), ex);
            // The prefix and the original message are joined with no space between them.
            throw new ExceptionService("Erro ao validar a versao." + ex.getMessage(), ex);
        }
    }

    /**
     * Only RootClass and JoinedSubclass entries give a class name; any other entry is skipped.
     */
    private List toList(Iterator en) {
        List aux = new LinkedList();
        while (en.hasNext()) {
            String name = null;
            Object ob = en.next();
            if (ob instanceof RootClass) {
                RootClass st = (RootClass) ob;
                name = st.getClassName();
            } else if (ob instanceof JoinedSubclass) {
                JoinedSubclass st = (JoinedSubclass) ob;
                name = st.getClassName();
            }
            if (name != null) {
                try {
                    // A name that cannot be loaded is logged at SEVERE and left out, so the result
                    // may be shorter than the iterator.
                    aux.add(Class.forName(name));
                } catch (ClassNotFoundException ex) {
                    java.util.logging.Logger.getLogger(UtilityVersaoMentor.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        return aux;
    }

}
