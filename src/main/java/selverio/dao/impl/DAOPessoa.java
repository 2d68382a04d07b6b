/*
 * Finds people by the document number stored in their complemento, and copies a person's address,
 * state registration and name onto the default billing units of the customers and suppliers tied
 * to that person. atualizarUnidadeFat runs the customer pass and then the supplier pass; each
 * queries units flagged unidadeFatPadrao = 1 and saves them one at a time through the inherited
 * update.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementor.model.vo.UnidadeFatFornecedor;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOPessoa extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Pessoa.class;
    }

    /**
     * Returns every Pessoa whose cnpj matches exactly, or an empty list; the single cnpj field is
     * compared whatever kind of number is passed.
     */
    public List pesquisarPessoa(String cnpjCpf) {
        org.hibernate.Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM Pessoa p WHERE p.complemento.cnpj = :cnpjCpf");
        q.setString("cnpjCpf", cnpjCpf);

        return q.list();
    }

    /**
     * Runs the same query but keeps only the first row, or null when there is none; no ordering is
     * set, so with duplicates the row returned depends on the database.
     */
    public Pessoa pesquisarPessoaCpfCnpj(String cnpjCpf) {
        org.hibernate.Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM Pessoa p WHERE p.complemento.cnpj = :cnpjCpf");
        q.setString("cnpjCpf", cnpjCpf);

        List res = q.list();
        if (res.isEmpty()) {
            return null;
        }

        return (Pessoa) res.get(0);
    }

    /**
     * Customer units are updated before supplier units; an ExceptionDatabase thrown in the first
     * pass stops the second from running.
     */
    public void atualizarUnidadeFat(Pessoa p) throws ExceptionDatabase {

        atualizarUnidadeFatCliente(p);
        atualizarUnidadeFatFornecedor(p);

    }

    private void atualizarUnidadeFatCliente(Pessoa p) throws ExceptionDatabase {
        Session s = CoreBdUtil.getInstance().getSession();
        // Only the default billing units (unidadeFatPadrao = 1) of customers whose pessoa is p are
        // selected.
        Query q = s.createQuery("from UnidadeFatCliente u where u.cliente.pessoa=:pessoa and u.unidadeFatPadrao=:atu");
        q.setEntity("pessoa", p);
        q.setShort("atu", (short) 1);

        List l = q.list();

        for (Object o : l) {
            UnidadeFatCliente u = (UnidadeFatCliente) o;
            // Each unit's own endereco is overwritten field by field rather than replaced, so p
            // needs a non-null endereco and complemento, and each unit an endereco.
            u.getEndereco().setBairro(p.getEndereco().getBairro());
            u.getEndereco().setCep(p.getEndereco().getCep());
            u.getEndereco().setComplemento(p.getEndereco().getComplemento());
            u.getEndereco().setLogradouro(p.getEndereco().getLogradouro());
            u.getEndereco().setNumero(p.getEndereco().getNumero());
            u.getEndereco().setCidade(p.getEndereco().getCidade());
            u.setInscricaoEstadual(p.getComplemento().getInscEst());
            u.setDescricao(p.getNome());
            // Units are saved one by one, so a failure part way leaves the earlier ones already
            // passed to update.
            update(u);
        }
    }

    private void atualizarUnidadeFatFornecedor(Pessoa p) throws ExceptionDatabase {
        Session s = CoreBdUtil.getInstance().getSession();
        // The same copy as for customers, reaching the person through the supplier's pessoa
        // instead.
        Query q = s.createQuery("from UnidadeFatFornecedor u where u.fornecedor.pessoa=:pessoa and u.unidadeFatPadrao=:atu");
        q.setEntity("pessoa", p);
        q.setShort("atu", (short) 1);

        List l = q.list();

        for (Object o : l) {
            UnidadeFatFornecedor u = (UnidadeFatFornecedor) o;
            u.getEndereco().setBairro(p.getEndereco().getBairro());
            u.getEndereco().setCep(p.getEndereco().getCep());
            u.getEndereco().setComplemento(p.getEndereco().getComplemento());
            u.getEndereco().setLogradouro(p.getEndereco().getLogradouro());
            u.getEndereco().setNumero(p.getEndereco().getNumero());
            u.getEndereco().setCidade(p.getEndereco().getCidade());
            u.setInscricaoEstadual(p.getComplemento().getInscEst());
            u.setDescricao(p.getNome());
            update(u);
        }
    }

}
