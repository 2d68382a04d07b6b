/*
 * Looks up the due period for a vehicle inspection with one HQL query over the due-date options of
 * the given company and inspection type, keeping only the row whose year range contains the
 * vehicle age.
 */
package selverio.service.impl.laudos;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.OpcoesInspecaoVeicularVencimentos;
import com.touchcomp.basementor.model.vo.TipoInspecao;

import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;

public class UtilLaudosInspecaoVeicular {

    public Integer findDiasVencimentoPorIdadeVeiculo(TipoInspecao tipoInspecao, Integer idade, Empresa empresa) throws ExceptionService {

        // between is inclusive, so age 5 matches a row with anoInicial 3 and anoFinal 5 as well as
        // a row with 5 and 7; two such overlapping rows trigger the exception below.
        String hql = " select vencimentos "
                + " from OpcoesInspecaoVeicularVencimentos vencimentos "
                + " where  vencimentos.tipoInspecao = :tipoInspecao "
                + " and  :idade between vencimentos.anoInicial and vencimentos.anoFinal "
                + " and  vencimentos.opcoesInspecaoVeicular.empresa = :empresa";

        List aux = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("tipoInspecao", tipoInspecao)
                .setLong("idade", idade.longValue())
                .setEntity("empresa", empresa).list();

        // Zero rows yield null rather than an error, so callers must handle a missing period.
        if (aux.isEmpty()) {
            return null;
        } else if (aux.size() > 1) {
            throw new ExceptionService("Existem dois vencimentos para o tipo de inspeção: " + tipoInspecao.getDescricao());
        } else {
            OpcoesInspecaoVeicularVencimentos op = (OpcoesInspecaoVeicularVencimentos) aux.get(0);
            return op.getPeriodo().intValue();
        }
    }
}
