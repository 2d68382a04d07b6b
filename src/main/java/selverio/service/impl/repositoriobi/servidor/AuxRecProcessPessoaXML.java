/*
 * Turns a pessoa XML element into a Pessoa entity. It looks up an active person by the cnpj text
 * in the complemento child and either updates that person or builds a new one with a new
 * complement and address. It then fills names, contact data, e-mails and address from the XML.
 * Nothing here saves the entity; the caller gets the populated object.
 */
package selverio.service.impl.repositoriobi.servidor;

import com.touchcomp.basementor.model.vo.Cidade;
import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.EmailPessoa;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.Pessoa;

import java.util.Date;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.tools.DateUtil;

import org.hibernate.Query;
import org.jdom2.Element;

class AuxRecProcessPessoaXML {

    public Pessoa getPessoaResponsavel(Element pessoa) throws ExceptionService {
        Element complemento = pessoa.getChild("complemento");
        pessoa.getChild("endereco");
        // The lookup key is the text of complemento/cnpj; when no active person has it,
        // createPessoa receives null and builds a new one.
        String cpf = complemento.getChildText("cnpj");
        Pessoa newPessoa = findPessoa(cpf);
        newPessoa = createPessoa(newPessoa, pessoa);
        return newPessoa;
    }

    private Pessoa createPessoa(Pessoa pessoa, Element user) throws ExceptionService {
        Pessoa p = pessoa;
        Complemento c;
        Endereco e;
        if (p == null) {
            p = new Pessoa();
            c = new Complemento();
            e = new Endereco();
        } else {
            c = p.getComplemento();
            e = p.getEndereco();
        }
        // New and found persons alike are set active and get the current date as both registration
        // and relationship start, so a found person's earlier dates are replaced.
        p.setAtivo((short) 1);
        p.setDataCadastro(new Date());
        p.setDataInicioRelacionamento(p.getDataCadastro());
        p.setNome(user.getChildText("nome"));
        p.setNomeFantasia(user.getChildText("nomeFantasia"));
        Element compEL = user.getChild("complemento");
        c.setAtivo((short) 1);
        c.setCel1(compEL.getChildText("cel1"));
        c.setCel2(compEL.getChildText("cel2"));
        c.setCnpj(compEL.getChildText("cnpj"));
        // The person type is derived from the identifier just set, so this must follow setCnpj.
        c.setTipoPessoa(getPessoaFisicaJuridica(c.getCnpj()));
        c.setDataNascimento(DateUtil.strToDate(compEL.getChildText("dataNascimento")));
        c.setFax1(compEL.getChildText("fax1"));
        c.setFax2(compEL.getChildText("fax2"));
        c.setFone1(compEL.getChildText("fone1"));
        c.setFone2(compEL.getChildText("fone2"));
        c.setEmailPrincipal(compEL.getChildText("emailPrincipal"));
        c.setPessoa(p);
        p.setComplemento(c);
        // Runs after the complement is linked so that the e-mails already held by a found person
        // can be matched by address.
        setEmails(c, compEL);
        Element endEL = user.getChild("endereco");
        e.setBairro(endEL.getChildText("bairro"));
        e.setCep(endEL.getChildText("cep"));
        e.setComplemento(endEL.getChildText("complemento"));
        e.setLogradouro(endEL.getChildText("logradouro"));
        e.setNumero(endEL.getChildText("numero"));
        // The city is resolved by its IBGE municipality code through the city DAO.
        e.setCidade(getCidade(endEL.getChildText("codIBGECidade")));
        p.setEndereco(e);
        return p;

    }

    /**
     * Matches only active persons; setMaxResults(1) keeps uniqueResult from failing when several
     * persons share the identifier, returning one of them.
     */
    private Pessoa findPessoa(String cnpj) {
        String query = "select p from Pessoa p inner join p.complemento c where c.cnpj = :cnpj and p.ativo=:sim";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(query);
        q.setString("cnpj", cnpj);
        q.setShort("sim", (short) 1);
        q.setMaxResults(1);
        return (Pessoa) q.uniqueResult();
    }

    /**
     * Each child of emails carries its data in the attributes ativo, descricao and email. An
     * existing e-mail with the same address, ignoring case, is reused and overwritten; otherwise a
     * new one is created. Each processed e-mail has quotation, CT-e, NF-e and relationship sending
     * switched off, and a blank or absent ativo leaves its active flag unchanged.
     */
    private void setEmails(Complemento c, Element compEL) {
        Element emails = compEL.getChild("emails");
        for (Element email : emails.getChildren()) {
            String ativo = email.getAttributeValue("ativo");
            String descEmail = email.getAttributeValue("descricao");
            String emailEnd = email.getAttributeValue("email");
            EmailPessoa em = getEmailPessoa(c, emailEnd);
            if (em == null) {
                em = new EmailPessoa();
            }
            em.setComplemento(c);
            if (ativo != null && ativo.trim().length() > 0) {
                em.setAtivo(Short.valueOf(ativo));
            }
            em.setDescricao(descEmail);
            em.setEmail(emailEnd);
            em.setEnviarDadosCotacao((short) 0);
            em.setEnviarDadosCte((short) 0);
            em.setEnviarDadosNfe((short) 0);
            em.setEnviarDadosRelacionamento((short) 0);
            c.getEmails().add(em);
        }
    }

    private EmailPessoa getEmailPessoa(Complemento c, String emailEnd) {
        for (EmailPessoa e : c.getEmails()) {
            if (e.getEmail() != null && e.getEmail().equalsIgnoreCase(emailEnd)) {
                return e;
            }
        }
        return null;
    }

    private Cidade getCidade(String codIBGE) throws ExceptionService {
        return CoreDAOFactory.getInstance().getDAOCidade().findCidadeCodMunicipio(codIBGE);
    }

    /**
     * A trimmed length of exactly 14 returns 1; anything else, including null, returns 0. For
     * example, a 14-digit value gives 1 and an 11-digit value gives 0.
     */
    private Short getPessoaFisicaJuridica(String cnpj) {
        if (cnpj != null && cnpj.trim().length() == 14) {
            return (short) 1;
        }
        return (short) 0;
    }
}
