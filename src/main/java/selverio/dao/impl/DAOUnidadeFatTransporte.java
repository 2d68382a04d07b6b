/*
 * Finds active UnidadeFatTransporte rows by the CNPJ of their transport person, optionally
 * narrowed by the CEP of their address.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.UnidadeFatTransporte;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOUnidadeFatTransporte extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return UnidadeFatTransporte.class;
    }

    public Object findUnidadeFatTransportePorCnpjCep(String cnpj, String cep) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("from UnidadeFatTransporte r where r.pessoaTransporte.pessoa.complemento.cnpj = :cnpj and r.endereco.cep = :cep and r.ativo = :ativo");
        q.setString("cnpj", cnpj);
        q.setString("cep", cep);
        // ativo is a short, and 1 marks active rows. With setMaxResults(1), uniqueResult yields
        // the first match or null instead of failing on duplicates.
        q.setShort("ativo", (short)1);
        q.setMaxResults(1);
        return q.uniqueResult();
    }

    public Object findUnidadeFatTransporteCNPJ(String cnpj) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("from UnidadeFatTransporte u where u.pessoaTransporte.pessoa.complemento.cnpj=:cnpj  and u.ativo = :ativo");
        q.setString("cnpj", cnpj);
        q.setShort("ativo", (short)1);
        q.setMaxResults(1);
        // Unlike the CEP search, this returns the list itself, which holds zero or one
        // UnidadeFatTransporte.
        return q.list();
    }

}
