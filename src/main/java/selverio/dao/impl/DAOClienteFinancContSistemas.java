/*
 * Queries the database types licensed under an access key and records, once per key, version and
 * system, that a client system was updated. Log lookup, entity creation and save all run through
 * the CoreBdUtil session and the inherited CoreBaseDAO helpers. The two private lookups resolve
 * the version and database-type entities linked to each new log.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ClienteFinancContSistemas;
import com.touchcomp.basementor.model.vo.LogAtualizacaoVersaoCli;
import com.touchcomp.basementor.model.vo.TipoBDVersao;
import com.touchcomp.basementor.model.vo.VersaoMentor;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;

import org.hibernate.Query;

public class DAOClienteFinancContSistemas extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ClienteFinancContSistemas.class;
    }

    /**
     * Returns the list of database types attached to the record with this access key, or an empty
     * list when the key is unknown.
     */
    public Object getTiposSistemasClienteChave(String chave) {
        String query = "select t from ClienteFinancContSistemas c inner join c.tiposBD t where c.chaveAcesso = :chave";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(query);
        q.setString("chave", chave);
        return q.list();
    }

    /**
     * Makes log insertion idempotent: a log is created only when no log exists for the same key,
     * version and system. The method returns true whether or not a log was created.
     */
    public Object inserirLogAtualizacaoSistema(String chave, String codigoSistema, String codigoVersaoAtualizada) throws ExceptionDatabase {
        String query = "select l from LogAtualizacaoVersaoCli l left join l.tipoBDVersao t "
                + "where l.chaveAcesso = :chave and l.codigoVersao = :codigo and (t.codigoSistema = :codigoSistema "
                + "or (l.tipoBDVersao is null and not exists (select t2 from TipoBDVersao t2 where t2.codigoSistema = :codigoSistema)))";

        Query q = CoreBdUtil.getInstance().getSession().createQuery(query);
        q.setString("chave", chave);
        // The version and system codes arrive as text. Non-numeric values throw
        // NumberFormatException here, before any query runs.
        q.setInteger("codigo", Integer.valueOf(codigoVersaoAtualizada));
        q.setShort("codigoSistema", Short.valueOf(codigoSistema));
        q.setMaxResults(1);

        LogAtualizacaoVersaoCli log = (LogAtualizacaoVersaoCli) q.uniqueResult();
        if (log == null) {
            log = new LogAtualizacaoVersaoCli();
            log.setChaveAcesso(chave);
            log.setClienteFinancContato((ClienteFinancContSistemas) findByCriteriaUniqueResult("chaveAcesso", chave, 0));
            log.setCodigoVersao(Integer.valueOf(codigoVersaoAtualizada));
            // When no record exists for the code, the lookup leaves the type or version link null
            // rather than failing.
            log.setTipoBDVersao(getTipoBD(Short.valueOf(codigoSistema)));
            log.setVersaoMentor(getVersaoMentor(Integer.valueOf(codigoVersaoAtualizada)));
            saveOrUpdate(log);
        }

        return Boolean.valueOf(true);
    }

    /**
     * Returns the first version with this code, or null.
     */
    private VersaoMentor getVersaoMentor(Integer codigo) {
        String query = "select t from VersaoMentor t where t.codigo = :codigo";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(query);
        q.setInteger("codigo", codigo);
        q.setMaxResults(1);
        return (VersaoMentor) q.uniqueResult();
    }

    /**
     * Returns the first database type with this system code, or null.
     */
    private TipoBDVersao getTipoBD(Short codigo) {
        String query = "select t from TipoBDVersao t where t.codigoSistema = :codigo";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(query);
        q.setShort("codigo", codigo);
        q.setMaxResults(1);
        return (TipoBDVersao) q.uniqueResult();
    }
}
