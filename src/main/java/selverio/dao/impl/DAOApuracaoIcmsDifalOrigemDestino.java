package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ApuracaoIcmsDifalOrigemDestino;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.Calendar;
import java.util.Date;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * DAO for ApuracaoIcmsDifalOrigemDestino, the ICMS DIFAL apuração of a company over a period, and
 * for the per-state obligations (ObrigICMSDifalRecolher) it produced.
 */
public class DAOApuracaoIcmsDifalOrigemDestino extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ApuracaoIcmsDifalOrigemDestino.class;
    }

    /**
     * The company's apuração of the month before the one of dataInicial: the one ending latest
     * within that month. Null when there is none.
     */
    public ApuracaoIcmsDifalOrigemDestino findApuracaoMesAnterior(Date dataInicial, Empresa empresa) {
        Calendar c = Calendar.getInstance();
        c.setTime(dataInicial);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -1);
        Date inicioMesAnterior = c.getTime();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date fimMesAnterior = c.getTime();

        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select a from ApuracaoIcmsDifalOrigemDestino a "
                + " where a.empresa = :empresa "
                + " and a.dataFinal between :inicio and :fim "
                + " order by a.dataFinal desc, a.identificador desc");
        q.setEntity("empresa", empresa);
        q.setDate("inicio", inicioMesAnterior);
        q.setDate("fim", fimMesAnterior);
        q.setMaxResults(1);
        return (ApuracaoIcmsDifalOrigemDestino) q.uniqueResult();
    }

    /**
     * The obligation for the state in the company's latest apuração, the one a new apuração
     * follows. Null when that apuração has no obligation for the state or the company has none.
     */
    public Object findObrigIcmsDifalMesAnteriorPorUF(UnidadeFederativa uf, Empresa empresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select o from ObrigICMSDifalRecolher o "
                + " inner join o.apuracaoIcmsDifal a "
                + " where a.empresa = :empresa "
                + " and o.uf = :uf "
                + " and a.identificador = (select max(a2.identificador) from ApuracaoIcmsDifalOrigemDestino a2 where a2.empresa = :empresa "
                + " and a2.dataFinal = (select max(a3.dataFinal) from ApuracaoIcmsDifalOrigemDestino a3 where a3.empresa = :empresa)) "
                + " order by o.identificador desc");
        q.setEntity("empresa", empresa);
        q.setEntity("uf", uf);
        q.setMaxResults(1);
        return q.uniqueResult();
    }
}
