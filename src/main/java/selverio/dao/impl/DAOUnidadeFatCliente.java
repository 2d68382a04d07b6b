package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOUnidadeFatCliente extends CoreBaseDAO {

    @Override
    public Class<UnidadeFatCliente> getVOClass() {
	return UnidadeFatCliente.class;
    }

    /**
     * Retorna a primeira UnidadeFatCliente com o cnpj passado, senão houver
     * retorna null.
     *
     * @param cnpj
     * @param ie
     * @return
     */
    public UnidadeFatCliente findUnidadeFatClientePorCNPJ(String cnpj, String ie) {
	Session s = null;
	Query q = null;
	s = CoreBdUtil.getInstance().getSession();
	q = s.createQuery("FROM UnidadeFatCliente c WHERE c.cliente.pessoa.complemento.cnpj=:cnpj");
	q.setParameter("cnpj", cnpj);

	// An empty result gives null; with several rows the first one returned is used, in no set
	// order.
	List dados = q.list();
	if ((dados == null) || dados.isEmpty()) {
	    return null;
	} else {
	    return (UnidadeFatCliente) dados.get(0);
	}
    }

    /**
     * Retorna o objeto UnidadeFatCliente associado ao cliente informado
     *
     * @param client
     * @return
     */
    public Object findUnidadeFatPorCliente(Cliente client) {
	// No row limit here: uniqueResult fails when the same cliente has more than one
	// UnidadeFatCliente and returns null when there is none.
	Session s = CoreBdUtil.getInstance().getSession();
	Query q = s.createQuery("FROM UnidadeFatCliente c WHERE c.cliente =:cliente");
	q.setEntity("cliente", client);
	return q.uniqueResult();
    }

}
