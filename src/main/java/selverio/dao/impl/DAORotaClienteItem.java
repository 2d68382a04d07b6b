package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoCidades;
import com.touchcomp.basementor.model.vo.RotaClienteItem;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * DAO for RotaClienteItem, the client billing units served by the route of a city group.
 */
public class DAORotaClienteItem extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return RotaClienteItem.class;
    }

    /**
     * Brings the route items in line with the city groups: every client billing unit whose address
     * city is active in a group gets an item for that group, and items of a group whose client's
     * city is no longer active in it are deleted. Items without a group are left alone. Returns a
     * short summary with both counts.
     */
    public String sincronizaRotaClienteGrCidades() throws ExceptionDatabase {
        Session s = CoreBdUtil.getInstance().getSession();
        Query qNovos = s.createQuery("select distinct gcc.grupoCidades, u "
                + " from GrupoCidadesCidade gcc, UnidadeFatCliente u "
                + " where u.endereco.cidade = gcc.cidade "
                + " and gcc.ativo = :sim "
                + " and not exists (select r.identificador from RotaClienteItem r "
                + "                 where r.grupoCidades = gcc.grupoCidades and r.unidadeFatCliente = u)");
        qNovos.setShort("sim", (short) 1);
        List novos = qNovos.list();

        Query qRemover = s.createQuery("select r from RotaClienteItem r "
                + " where r.grupoCidades is not null "
                + " and not exists (select gcc.identificador from GrupoCidadesCidade gcc, UnidadeFatCliente u "
                + "                 where u = r.unidadeFatCliente "
                + "                 and gcc.grupoCidades = r.grupoCidades "
                + "                 and gcc.cidade = u.endereco.cidade "
                + "                 and gcc.ativo = :sim)");
        qRemover.setShort("sim", (short) 1);
        List<RotaClienteItem> remover = qRemover.list();

        for (Object o : novos) {
            Object[] linha = (Object[]) o;
            RotaClienteItem item = new RotaClienteItem();
            item.setGrupoCidades((GrupoCidades) linha[0]);
            item.setUnidadeFatCliente((UnidadeFatCliente) linha[1]);
            saveOrUpdate(item);
        }
        for (RotaClienteItem item : remover) {
            delete(item);
        }
        return "Itens incluidos: " + novos.size() + ". Itens removidos: " + remover.size() + ".";
    }
}
