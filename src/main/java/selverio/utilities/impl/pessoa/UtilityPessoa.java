/*
 * Filters a person's e-mail list down to the entries flagged both active and for relationship
 * data, and maps numeric person-type codes to labels and DAOs. getDescricaoPessoa and
 * getTipoPessoas share the label constants but not the same codes: 3 is labelled differently in
 * each, 5 and 6 appear only in getDescricaoPessoa, and 10 appears only in getTipoPessoas. Each
 * TipoPessoa that getTipoPessoas builds ties a code to the DAO fetched from the CoreDAOFactory
 * singleton when the list is built.
 */
package selverio.utilities.impl.pessoa;

import com.touchcomp.basementor.model.vo.EmailEnviadoRelPessoa;
import com.touchcomp.basementor.model.vo.EmailPessoa;
import com.touchcomp.basementor.model.vo.Pessoa;

import java.util.ArrayList;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.dao.CoreDAOFactory;

public class UtilityPessoa {

    /**
     * Instance constants read by both getDescricaoPessoa and getTipoPessoas, so editing a label
     * here changes it in both places.
     */
    private final String DESC_CLIENTE = "Cliente";
    private final String DESC_FORNECEDOR = "Fornecedor";
    private final String DESC_TRANSPORTADOR = "Transportador";
    private final String DESC_EMPRESA = "Empresa";
    private final String DESC_REPRESENTANTE = "Representante";
    private final String DESC_OUTRO_DEVEDOR = "Outro Devedor";
    private final String DESC_OUTRO_CREDOR = "Outro Credor";
    private final String DESC_INSTITUICAO = "Instituição Financeira";
    private final String DESC_PESSOA = "Pessoa";
    private final String DESC_COLABORADOR = "Colaborador";

    /**
     * Copies only the address string of each e-mail whose ativo and enviarDadosRelacionamento are
     * both 1 into a new EmailEnviadoRelPessoa, keeping list order; the result is empty when
     * nothing matches. The pessoa and its complemento must be non-null here.
     */
    public List getEmailsAtivosEnviarRel(Pessoa pessoa) {
        List ret = new ArrayList();
        for (EmailPessoa e : pessoa.getComplemento().getEmails()) {
            if (e.getAtivo() == 1 && e.getEnviarDadosRelacionamento() == 1) {
                EmailEnviadoRelPessoa em = new EmailEnviadoRelPessoa();
                em.setEmail(e.getEmail());
                ret.add(em);
            }
        }
        return ret;
    }

    /**
     * Returns the stored EmailPessoa itself, not a new object, for the first entry in list order
     * that passes the same two flags. It returns null when pessoa is null or nothing matches, and
     * it skips entries with a null ativo.
     */
    public EmailPessoa getPrimeiroEmailsAtivosEnviarRel(Pessoa pessoa) {
        if (pessoa == null) {
            return null;
        }
        for (EmailPessoa e : pessoa.getComplemento().getEmails()) {
            if ((e.getAtivo() != null) && (e.getAtivo() == 1) && (e.getEnviarDadosRelacionamento() == 1)) {
                return e;
            }
        }
        return null;
    }

    /**
     * Codes 0 to 9 each get a label. Any other code, including 10 from getTipoPessoas, yields the
     * empty string rather than null.
     */
    public String getDescricaoPessoa(short tipoPessoa) {
        if (tipoPessoa == 1) {
            return DESC_CLIENTE;
        } else if (tipoPessoa == 2) {
            return DESC_REPRESENTANTE;
        } else if (tipoPessoa == 0) {
            return DESC_EMPRESA;
        } else if (tipoPessoa == 4) {
            return DESC_FORNECEDOR;
        } else if (tipoPessoa == 3) {
            // Code 3 reads Instituição Financeira here but Agencia de Valor in getTipoPessoas.
            return DESC_INSTITUICAO;
        } else if (tipoPessoa == 6) {
            return DESC_OUTRO_CREDOR;
        } else if (tipoPessoa == 5) {
            return DESC_OUTRO_DEVEDOR;
        } else if (tipoPessoa == 7) {
            return DESC_TRANSPORTADOR;
        } else if (tipoPessoa == 8) {
            return DESC_PESSOA;
        } else if (tipoPessoa == 9) {
            return DESC_COLABORADOR;
        }
        return "";
    }

    /**
     * Builds a new list on each call with nine entries, in the order 1, 4, 2, 7, 0, 3, 8, 9, 10;
     * codes 5 and 6 are not included.
     */
    public List getTipoPessoas() {
        List aux = new ArrayList();
        TipoPessoa t = new TipoPessoa((short) 1, CoreDAOFactory.getInstance().getDAOCliente(), DESC_CLIENTE);
        aux.add(t);
        TipoPessoa c = new TipoPessoa((short) 4, CoreDAOFactory.getInstance().getDAOFornecedor(), DESC_FORNECEDOR);
        aux.add(c);
        TipoPessoa r = new TipoPessoa((short) 2, CoreDAOFactory.getInstance().getDAORepresentante(), DESC_REPRESENTANTE);
        aux.add(r);
        TipoPessoa tr = new TipoPessoa((short) 7, CoreDAOFactory.getInstance().getDAOTransportador(), DESC_TRANSPORTADOR);
        aux.add(tr);
        TipoPessoa e = new TipoPessoa((short) 0, CoreDAOFactory.getInstance().getDAOEmpresa(), DESC_EMPRESA);
        aux.add(e);
        TipoPessoa i = new TipoPessoa((short) 3, CoreDAOFactory.getInstance().getDAOContaValores(), "Agencia de Valor");
        aux.add(i);
        TipoPessoa te = new TipoPessoa((short) 8, CoreDAOFactory.getInstance().getDAOPessoa(), DESC_PESSOA);
        aux.add(te);
        TipoPessoa col = new TipoPessoa((short) 9, CoreDAOFactory.getInstance().getDAOColaborador(), DESC_COLABORADOR);
        aux.add(col);
        TipoPessoa tom = new TipoPessoa((short) 10, CoreDAOFactory.getInstance().getDAOTomadorPrestadorRps(), "Tomador/Prestador Servico");
        aux.add(tom);
        return aux;
    }

    /**
     * Pairs a type code with its DAO and label. toString returns the label, so printing an entry
     * shows the label.
     */
    public static class TipoPessoa {

        private Short tipoPessoa;
        private CoreBaseDAO dao;
        private String descricao;

        public TipoPessoa(Short tipoPessoa, CoreBaseDAO dao, String descricao) {
            this.tipoPessoa = tipoPessoa;
            this.dao = dao;
            this.descricao = descricao;
        }

        public Short getTipoPessoa() {
            return tipoPessoa;
        }

        public void setTipoPessoa(Short tipoPessoa) {
            this.tipoPessoa = tipoPessoa;
        }

        public CoreBaseDAO getDao() {
            return dao;
        }

        public void setDao(CoreBaseDAO dao) {
            this.dao = dao;
        }

        public String getDescricao() {
            return descricao;
        }

        public void setDescricao(String descricao) {
            this.descricao = descricao;
        }

        @Override
        public String toString() {
            return descricao;
        }
    }
}
