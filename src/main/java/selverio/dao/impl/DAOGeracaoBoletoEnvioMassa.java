/*
 * Finds the GeracaoBoletoEnvioMassa batches that contain a given Rps, NotaFiscalPropria or Titulo.
 * Each method joins the matching collection (listRps, listNotaPropria or listTitulo) and compares
 * its elements with the bound entity.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GeracaoBoletoEnvioMassa;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.Rps;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOGeracaoBoletoEnvioMassa extends CoreBaseDAO {
    
    @Override
    public Class getVOClass() {
        return GeracaoBoletoEnvioMassa.class;
    }

    public List<GeracaoBoletoEnvioMassa> pesquisarGeracaoBoletoRps(Rps r) {

        Session s = CoreBdUtil.getInstance().getSession();

        // The inner join keeps only batches whose listRps holds r. A batch with an empty listRps
        // never matches, and the result is an empty list when no batch holds r.
        Query q = s.createQuery("SELECT g FROM GeracaoBoletoEnvioMassa g INNER JOIN g.listRps r WHERE r = :rps");

        q.setEntity("rps", r);

        return q.list();
    }
    
    public List<GeracaoBoletoEnvioMassa> pesquisarGeracaoBoletoNotaFiscalPropria(NotaFiscalPropria n) {

        Session s = CoreBdUtil.getInstance().getSession();

        // Same join-and-match pattern, on listNotaPropria.
        Query q = s.createQuery("SELECT g FROM GeracaoBoletoEnvioMassa g INNER JOIN g.listNotaPropria n WHERE n = :notaFiscalPropria");

        q.setEntity("notaFiscalPropria", n);

        return q.list();
    }
    
    public List<GeracaoBoletoEnvioMassa> pesquisarGeracaoBoletoTitulo(Titulo t) {

        Session s = CoreBdUtil.getInstance().getSession();

        // Same join-and-match pattern, on listTitulo.
        Query q = s.createQuery("SELECT g FROM GeracaoBoletoEnvioMassa g INNER JOIN g.listTitulo t WHERE t = :titulo");

        q.setEntity("titulo", t);

        return q.list();
    }
    
}
