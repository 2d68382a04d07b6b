/*
 * Looks up a TransportadorAgregado by the CPF/CNPJ held in the cnpj field of its pessoa's
 * complemento.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TransportadorAgregado;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOTransportadorAgregado extends CoreBaseDAO {

    /**
     * Retorna a classe a ser representada
     *
     * @return
     */
    @Override
    public Class getVOClass() {
	return TransportadorAgregado.class;
    }

    /**
     * Pesquisa transportador agregado conforme número do CPF/CNPJ
     *
     * @param cpfCnpj
     * @return
     */
    public TransportadorAgregado pesquisarTransportadorAgregado(String cpfCnpj) {

	Session s = CoreBdUtil.getInstance().getSession();
	Query q = s.createQuery("FROM TransportadorAgregado t WHERE t.pessoa.complemento.cnpj = :cpfCnpj");
	q.setString("cpfCnpj", cpfCnpj);

	// The first row of the result is returned, with no order set, and null is returned when
	// nothing matches.
	if (q.list() != null && !q.list().isEmpty()) {
	    return (TransportadorAgregado) q.list().get(0);
	}

	return null;
    }

}
