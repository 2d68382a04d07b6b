/*
 * Turns a database constraint error into a hint that names the records linked to the one being
 * changed. On first use, the single shared instance scans the Hibernate value-object classes. It
 * fills a sorted map from table names to each class's descriptive name, taking the names from the
 * class's @Table and from @JoinTable on its public methods. toStringErrorViolation then splits
 * every message in the exception's cause chain into words and looks for each table name among
 * them, ignoring case.
 */
package selverio.utilities.impl.errosmapeados;

import com.touchcomp.basementortools.model.reflection.ClassInfo;
import com.touchcomp.basementortools.tools.reflections.ToolReflections;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import javax.persistence.JoinTable;
import javax.persistence.Table;

import selverio.utilities.CoreUtilityFactory;

public class AuxProcessaForeign {

    private static AuxProcessaForeign instance;
    /**
     * Maps a table or join-table name to a description; a name declared by two classes keeps the
     * class scanned last.
     */
    private TreeMap<String, String> map = new TreeMap<String, String>();

    private AuxProcessaForeign() throws Exception {
        initialize();
    }

    /**
     * Synchronized so that concurrent first calls build the map only once. If the scan throws,
     * instance stays null and the next call tries again.
     */
    public static synchronized AuxProcessaForeign getInstance() throws Exception {
        if (instance == null) {
            instance = new AuxProcessaForeign();
        }
        return instance;
    }

    private void initialize() throws Exception {
        List<ClassInfo> classes = CoreUtilityFactory.getUtilityHiberanteCFG().getVOClassesHibernate();
        Table t;
        for (ClassInfo e : classes) {
            t = (Table) e.getClassType().getAnnotation(Table.class);
            addDescription(t, e.getClassType());
        }
    }

    private void addDescription(Table t, Class clazz) {
        if (t != null) {
            map.put(t.name(), ToolReflections.getDescName(clazz));
        }

        // getMethods includes inherited public methods, so a join table declared on a superclass's
        // method is also mapped to this subclass's description.
        Method[] methods = clazz.getMethods();
        JoinTable j;
        for (Method method : methods) {
            j = method.getAnnotation(JoinTable.class);
            if (j != null) {
                map.put(j.name(), ToolReflections.getDescName(clazz));
            }
        }
    }

    private List processarExcecoes(Throwable t) {
        List messages = new ArrayList();
        while (t != null) {
            messages.addAll(this.getWords(t));
            t = t.getCause();
        }
        return messages;
    }

    public String toStringErrorViolation(Throwable t) {
        List<String> words = this.processarExcecoes(t);
        return this.process(words);
    }

    /**
     * Keys are visited in sorted order and res is overwritten on each match, so when several table
     * names occur, the last one in that order wins. The break only stops scanning words for the
     * current name. Returns an empty string when nothing matches.
     */
    private String process(List<String> words) {
        String res = "";
        Set kTableName = this.map.navigableKeySet();
        for (Object o : kTableName) {
            String tableName = (String) o;
            for (String word : words) {
                if (word.equalsIgnoreCase(tableName)) {
                    res = "Verifique as vinculações deste registro com os registros: " + this.map.get(o);
                    break;
                }
            }
        }
        return res;
    }

    /**
     * Splits on space, line breaks, tab and double quote, so a message like: constraint on table
     * "pedido" yields the word pedido. Adjacent separators add empty words.
     */
    private List<String> getWords(Throwable t) {
        List<String> words = new ArrayList<String>();
        char[] chars;
        StringBuilder sb = new StringBuilder();
        char c;
        if (t.getMessage() == null) {
            return words;
        }
        chars = t.getMessage().toCharArray();
        for (int i = 0; i < chars.length; i++) {
            c = chars[i];
            if (c == ' ' || c == '\n' || c == '\r' || c == '\t' || c == '\"') {
                words.add(sb.toString());
                sb = new StringBuilder();
            } else {
                sb.append(chars[i]);
            }
        }
        words.add(sb.toString());

        return words;
    }
}
