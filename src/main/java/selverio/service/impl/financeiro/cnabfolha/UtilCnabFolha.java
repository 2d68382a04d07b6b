package selverio.service.impl.financeiro.cnabfolha;

import com.touchcomp.basementor.model.vo.CnabFolhaAtivos;
import com.touchcomp.basementor.model.vo.ContaSalarioColaborador;
import com.touchcomp.basementor.model.vo.ItemRemessaFolhaCnab;
import com.touchcomp.basementor.model.vo.RemessaFolhaFechamentoPeriodo;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.finder.BaseCriteria;

import org.hibernate.Session;

/**
 * The items of the payroll remittance files.
 */
public class UtilCnabFolha {

    /**
     * New items, one per payable title of a collaborator (tipoPessoa 9) due between the dates and
     * with a balance, paid into the collaborator's active salary account: with tipoRemessaFolha 0
     * an account at the bank of cnabFolhaAtivos, otherwise at another bank. With period closes
     * given, only titles of their companies come. A title of an item in listRemessaFolhaCnab is
     * left out, and so is one already sent, unless buscarRejeitados is 1 and the bank rejected
     * every item of it.
     */
    public static List getItensRemessaFolhaCnab(Date dataPgtoInicial, Date dataPgtoFinal, CnabFolhaAtivos cnabFolhaAtivos, Short tipoTituloFolha, Short tipoRemessaFolha,
            Short buscarRejeitados, List<ItemRemessaFolhaCnab> listRemessaFolhaCnab, List<RemessaFolhaFechamentoPeriodo> fechamentos) {
        BaseCriteria b = BaseCriteria.create(Titulo.class);
        b.and().equal("pagRec", (short) 0).equal("tipoPessoa", (short) 9).greater("valorSaldo", 0.0).between("dataVencimento", dataPgtoInicial, dataPgtoFinal);
        List<ItemRemessaFolhaCnab> ret = new ArrayList<>();
        for (Object o : CoreDAOFactory.getInstance().getDAOTitulo().executeSearch(b)) {
            Titulo titulo = (Titulo) o;
            ContaSalarioColaborador conta = null;
            for (ContaSalarioColaborador c : titulo.getPessoa().getContaSalarioColaborador()) {
                if (conta == null && Short.valueOf((short) 1).equals(c.getAtivo())) {
                    conta = c;
                }
            }
            if (conta == null || cnabFolhaAtivos.getNrBanco().equals(conta.getInstituicaoValor().getNrBanco()) != Short.valueOf((short) 0).equals(tipoRemessaFolha)
                    || !isEmpresaDosFechamentos(titulo, fechamentos) || isTituloEnviado(titulo, buscarRejeitados, listRemessaFolhaCnab)) {
                continue;
            }
            ItemRemessaFolhaCnab item = new ItemRemessaFolhaCnab();
            item.setTitulo(titulo);
            item.setContaSalarioColaborador(conta);
            item.setValor(titulo.getValorSaldo());
            item.setTipoTituloFolha(tipoTituloFolha);
            item.setStatus((short) 0);
            ret.add(item);
        }
        return ret;
    }

    private static boolean isEmpresaDosFechamentos(Titulo titulo, List<RemessaFolhaFechamentoPeriodo> fechamentos) {
        if (fechamentos == null || fechamentos.isEmpty()) {
            return true;
        }
        for (RemessaFolhaFechamentoPeriodo f : fechamentos) {
            if (f.getAberturaPeriodo().getEmpresa().getIdentificador().equals(titulo.getEmpresa().getIdentificador())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isTituloEnviado(Titulo titulo, Short buscarRejeitados, List<ItemRemessaFolhaCnab> listRemessaFolhaCnab) {
        if (listRemessaFolhaCnab != null) {
            for (ItemRemessaFolhaCnab i : listRemessaFolhaCnab) {
                if (i.getTitulo().getIdentificador().equals(titulo.getIdentificador())) {
                    return true;
                }
            }
        }
        BaseCriteria b = BaseCriteria.create(ItemRemessaFolhaCnab.class);
        b.and().equal("titulo", titulo);
        if (Short.valueOf((short) 1).equals(buscarRejeitados)) {
            b.and().notEqual("status", (short) 2);
        }
        return !CoreDAOFactory.getInstance().getDAOItemRemessaFolhaCnab().executeSearch(b).isEmpty();
    }

    /**
     * Unlinks the title from the items that pay it, so it can be deleted.
     */
    public static void deleteTituloFromItemRemessaFolhaCnab(Long idTitulo) {
        CoreBdUtil.getInstance().getSession().createQuery("update ItemRemessaFolhaCnab set titulo = null where titulo.identificador = :idTitulo")
                .setParameter("idTitulo", idTitulo).executeUpdate();
    }

    public static void deleteItemRemessaFolhaCnab(Long idItemRemessaFolhaCnab) {
        Session s = CoreBdUtil.getInstance().getSession();
        Object item = s.get(ItemRemessaFolhaCnab.class, idItemRemessaFolhaCnab);
        if (item != null) {
            s.delete(item);
        }
    }
}
