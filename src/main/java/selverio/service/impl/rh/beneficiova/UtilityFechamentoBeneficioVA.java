/*
 * Builds and saves a meal-benefit closing for one company. processarPagamentoBeneficioVA selects
 * the collaborators and hands them to calcularBeneficioPersonalizado with both the payroll period
 * and the punch period. It then attaches each returned item to a new closing and saves the closing
 * with one simpleSave. The punch period gives the working days, and the payroll period gives the
 * absences taken off them.
 */
package selverio.service.impl.rh.beneficiova;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.FechamentoBeneficioVA;
import com.touchcomp.basementor.model.vo.ItemFechamentoBeneficioVA;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;
import selverio.tools.DateUtil;

import contatocore.util.ContatoFormatUtil;

public class UtilityFechamentoBeneficioVA {

    /**
     * Saves the closing of the payroll period with the benefit of every active collaborator of the
     * company that has one.
     */
    public FechamentoBeneficioVA processarPagamentoBeneficioVA(Date dataInicioPonto, Date dataFinalPonto, Empresa empresa, Date periodoFolhaInicial, Date periodoFolhaFinal) throws ExceptionService {
        // Only active (ativo 1), undismissed collaborators with a benefit set are loaded, so
        // getBeneficioVA() is not null in the calculation below.
        String hql = " from Colaborador c "
                + " where "
                + " c.empresa = :empresa "
                + " and "
                + " c.ativo = :sim "
                + " and "
                + " c.dataDemissao is null "
                + " and "
                + " c.beneficioVA is not null ";
        List colaboradores = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("empresa", empresa)
                .setShort("sim", (short) 1)
                .list();
        FechamentoBeneficioVA fechamento = new FechamentoBeneficioVA();
        fechamento.setEmpresa(empresa);
        // The closing is stamped with the start of the payroll period, the value
        // buscarBeneficiosVA later matches against fechamentoBeneficioVA.periodo.
        fechamento.setPeriodo(periodoFolhaInicial);
        for (ItemFechamentoBeneficioVA item : calcularBeneficioPersonalizado(colaboradores, periodoFolhaInicial, periodoFolhaFinal, dataInicioPonto, dataFinalPonto)) {
            // Each item points back to the closing, so both sides of the relation are set before
            // the save.
            item.setFechamentoBeneficioVA(fechamento);
            fechamento.getItens().add(item);
        }
        return (FechamentoBeneficioVA) CoreService.simpleSave(new CoreGenericDAO(FechamentoBeneficioVA.class), fechamento);
    }

    /**
     * Per collaborator, the working days (Monday to Friday) of the punch period less the absences
     * (occurrence code 0) of the payroll period, times the daily value of its benefit.
     */
    public List<ItemFechamentoBeneficioVA> calcularBeneficioPersonalizado(List colaboradores, Date periodoInicial, Date periodoFinal, Date periodoInicialPonto, Date periodoFinalPonto) {
        int diasUteis = 0;
        // Counts weekdays one day at a time, both ends included, and does not remove holidays; a
        // Monday-to-Sunday week gives 5, and a start after the end gives 0.
        for (Date d = periodoInicialPonto; !d.after(periodoFinalPonto); d = DateUtil.nextDays(d, 1)) {
            int dia = DateUtil.diaDaSemana(d);
            if (dia != Calendar.SATURDAY && dia != Calendar.SUNDAY) {
                diasUteis++;
            }
        }
        // Absences are occurrences whose type code is 0, dated within the payroll period with both
        // ends included; the query runs once per collaborator.
        String hql = " select count(o.identificador) "
                + " from OcorrenciaPontoColaborador o "
                + " where "
                + " o.colaborador = :colaborador "
                + " and "
                + " o.tipoOcorrencia.codigo = :falta "
                + " and "
                + " o.dataOcorrencia between :dataInicio and :dataFinal ";
        List<ItemFechamentoBeneficioVA> itens = new ArrayList<>();
        for (Object obj : colaboradores) {
            Colaborador c = (Colaborador) obj;
            Long faltas = (Long) CoreBdUtil.getInstance().getSession().createQuery(hql)
                    .setEntity("colaborador", c)
                    .setShort("falta", (short) 0)
                    .setDate("dataInicio", periodoInicial)
                    .setDate("dataFinal", periodoFinal)
                    .uniqueResult();
            // Max keeps days at 0 or above when absences exceed working days: 22 working days less
            // 3 absences gives 19, and 19 at a daily 25.50 gives 484.50.
            int dias = Math.max(diasUteis - faltas.intValue(), 0);
            ItemFechamentoBeneficioVA item = new ItemFechamentoBeneficioVA();
            item.setColaborador(c);
            item.setBeneficio(c.getBeneficioVA());
            item.setNrDias(dias);
            item.setValor(ContatoFormatUtil.arrredondarNumero(dias * c.getBeneficioVA().getValorDia(), 2));
            itens.add(item);
        }
        return itens;
    }
}
