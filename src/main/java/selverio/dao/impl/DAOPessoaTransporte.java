/*
 * Finds the PessoaTransporte record of a person by either the cnpj or the passaporte held in that
 * person's complemento.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.PessoaTransporte;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOPessoaTransporte extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return PessoaTransporte.class;
    }

    public Object findPessoaTransportePorCnpj(String cnpj) {
        org.hibernate.Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("from PessoaTransporte r where r.pessoa.complemento.cnpj = :cnpj");
        q.setString("cnpj", cnpj);
        // uniqueResult gives null when nothing matches and throws when more than one record shares
        // the cnpj, so the number must point to at most one record.
        return q.uniqueResult();
    }

    public Object findPessoaTransportePorPassaporte(String passaporte) {
        org.hibernate.Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("from PessoaTransporte r where r.pessoa.complemento.passaporte = :passaporte");
        q.setString("passaporte", passaporte);
        // Same rule as the cnpj lookup, keyed on passport number.
        return q.uniqueResult();
    }
}
