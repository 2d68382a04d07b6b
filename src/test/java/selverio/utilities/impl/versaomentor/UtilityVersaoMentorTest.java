/*
 * Checks the structure validation of UtilityVersaoMentor and its helpers in three ways. One is the
 * full run over all mapped classes against the database. Another is a database column dropped on
 * purpose. The last is a local class built to break the mapping, report-annotation and
 * initialization rules. A shared listener records each stage description and the index of the last
 * item, so the tests can check progress as well as the ErrorLog lists. tipos reduces each error to
 * its type and the text before its first colon, which keeps the assertions independent of the
 * details after it.
 */
package selverio.utilities.impl.versaomentor;

import com.touchcomp.basementor.annotations.reports.DynamicReportClass;
import com.touchcomp.basementor.annotations.reports.DynamicReportMethods;
import com.touchcomp.basementor.model.impl.ErrorLog;
import com.touchcomp.basementor.model.vo.LocalTicketAtendTouchNota;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.sql.DataSource;

import selverio.database.mentor.CoreBdUtil;
import selverio.database.mentor.CoreStartup;
import selverio.utilities.impl.versaomentor.listener.ListenerValidacaoVersao;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UtilityVersaoMentorTest {

    /**
     * Filled by the listener: stage descriptions in call order, and the current index of the last
     * item reported.
     */
    private final List<String> etapas = new ArrayList<>();
    private int itens;
    private final ListenerValidacaoVersao listener = new ListenerValidacaoVersao() {
        @Override
        public void etapaValidacaoMentor(int atual, int total, String descricao) {
            etapas.add(descricao);
        }

        @Override
        public void itemValidacaoMentor(int atual, int total, String descricao) {
            itens = atual;
        }
    };

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    private static List<String> tipos(List<ErrorLog> errors) {
        // Every error text must contain a colon. Without one, indexOf returns -1 and substring
        // throws.
        return errors.stream().map(e -> e.getTipo() + " " + e.getErro().substring(0, e.getErro().indexOf(':'))).collect(Collectors.toList());
    }

    @Test
    public void everyEntityIsReadFromTheDatabase() throws Exception {
        // On a database that matches the classes, no error is expected. The last item index equals
        // the number of mapped classes, and exactly two stages are reported.
        List<ErrorLog> errors = new UtilityVersaoMentor().validaVersaoMentor(listener);
        assertEquals(new ArrayList<>(), tipos(errors));
        assertEquals(CoreBdUtil.getInstance().getMappedClass().size(), itens);
        assertEquals(Arrays.asList("Comparando estrutura das classes com banco de dados", "Finalizado"), etapas);
    }

    @Test
    public void aColumnTheDatabaseLacksIsReported() throws Exception {
        List<ErrorLog> errors = new ArrayList<>();
        try (Connection c = ConfApplicationContext.getBean(DataSource.class).getConnection(); Statement st = c.createStatement()) {
            // Drops a column the entity maps, runs the check on two classes, and re-adds the
            // column in finally, so later tests see the column even if the check throws. The
            // column comes back as an empty BIGINT.
            st.execute("ALTER TABLE LOCAL_TICKET_ATEND_TOUCH_NOTA DROP NR_RECIBO_MSG");
            try {
                new AuxValidaClassesBD().testarClassesBD(Arrays.asList(Usuario.class, LocalTicketAtendTouchNota.class), errors, listener);
            } finally {
                st.execute("ALTER TABLE LOCAL_TICKET_ATEND_TOUCH_NOTA ADD NR_RECIBO_MSG BIGINT");
            }
        }
        // Only the dropped column is reported, as one error of type 1 that names it.
        assertEquals(1, errors.size());
        assertEquals(1, errors.get(0).getTipo());
        assertTrue(errors.get(0).getErro(), errors.get(0).getErro().contains("NR_RECIBO_MSG"));
    }

    @Entity
    @Table(name = "TABELA_COM_NOME_MAIOR_QUE_O_LIMITE")
    @DynamicReportClass(name = "")
    public static class Mapeada {

        private Long quantidade = 0L;

        @Column(name = "VALOR")
        @DynamicReportMethods
        public Double getValor() {
            return null;
        }

        @Column(name = "QUANTIDADE")
        public Long getQuantidade() {
            return quantidade;
        }

        @ManyToOne
        @JoinColumn(name = "ID_USUARIO")
        public Usuario getUsuario() {
            return null;
        }

        public String getSemMapeamento() {
            return null;
        }

        @Transient
        public String getCalculado() {
            return null;
        }
    }

    @Test
    public void theMappingChecksReportEachBrokenRule() throws Exception {
        List<Class> classes = Arrays.asList(Mapeada.class);
        List<String> mapeamento = tipos(new AuxValidaMapeamentos().validaInicializacaoClasses(classes, new ArrayList<>(), listener));
        // Sorting makes the comparison independent of the order in which the checks report.
        mapeamento.sort(null);
        assertEquals(Arrays.asList("0 Campo Double/Float sem atributo precision declarado", "0 Campo Double/Float sem atributo scale declarado",
                "0 Campo numerico deve possuir nullable igual a false", "0 Field com JoinColumn sem ForeignKey mapeada",
                "0 Field sem nenhum mapeamento(Column, OnetoMany, OnetoOne,ManyToOne, ManyToMany)",
                "0 Field/generator com nome maior que banco de dados pode suportar"), mapeamento);
        List<String> dinamicos = tipos(new AuxValidaDinamycMethodsAnnotation().validaInicializacaoClasses(classes, new ArrayList<>(), listener));
        dinamicos.sort(null);
        // The class carries DynamicReportClass with an empty name and is still expected to be
        // reported. Three getters, quantidade, usuario and semMapeamento, lack
        // DynamicReportMethods, which matches the three field messages.
        assertEquals(Arrays.asList("2 Classe sem anotacao DinamycReportClass", "2 Field sem anotacao DinamycReportMethods",
                "2 Field sem anotacao DinamycReportMethods", "2 Field sem anotacao DinamycReportMethods"), dinamicos);
        // A single member is expected to be reported as not initialized, with type 3.
        assertEquals(Arrays.asList("3 Field nao inicializado"), tipos(new AuxValidaInicializacaoClasses().validaInicializacaoClasses(classes, new ArrayList<>(), listener)));
    }
}
