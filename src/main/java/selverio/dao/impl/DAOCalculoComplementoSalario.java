/*
 * Read-only Hibernate HQL queries behind the salary-complement and thirteenth-salary complement
 * calculation, each run on the session taken from the CoreBdUtil singleton. Some methods choose
 * which TipoCalculoEvento types and which Colaborador rows take part in a period. Others pull, for
 * one event type, the payroll item values keyed by collaborator and period start, and the rest
 * read back stored complement items for a payment date. Projection queries return lists of maps
 * keyed by their HQL aliases through AliasToEntityMapResultTransformer; the others return entity
 * lists. Status and payroll-type filters are fixed short codes bound as named parameters.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CalculoComplementoSalario;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Sindicato;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class DAOCalculoComplementoSalario extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CalculoComplementoSalario.class;
    }

    /**
     * Returns TipoCalculoEvento entities flagged compoeDissidioColetivo = 1 that have at least one
     * ItemMovimentoFolha meeting three conditions: its period starts between the two dates (both
     * ends inclusive, as HQL between is), its statusFolha code is 1, and its period tipoFolha is 0
     * or 2. Because the match is an exists subquery, each type appears once however many items
     * qualify.
     */
    public List findTipoCalculoIncideInss(Date dataInicial, Date dataFinal) {
        List ret = new ArrayList();
        String hql = " from TipoCalculoEvento tp "
            + " where "
            + " tp.compoeDissidioColetivo = :sim "
            + " and "
            + " exists(select item.identificador "
            + "        from ItemMovimentoFolha item "
            + "        where "
            + "        item.movimentoFolha.aberturaPeriodo.dataInicio between :dataInicio and :dataFinal"
            + "       and "
            + "        item.movimentoFolha.statusFolha.codigo = :folhaNormal "
            + "        and "
            + "        item.eventoColaborador.tipoCalculoEvento = tp "
            + "        and "
            + "        (item.movimentoFolha.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaPagamento "
            + "        or "
            + "        item.movimentoFolha.aberturaPeriodo.tipoCalculo.tipoFolha = :decimoTerceiro)"
            + ")";
        ret = CoreBdUtil.getInstance().getSession().createQuery(hql)
            .setShort("sim", (short) 1)
            .setDate("dataInicio", dataInicial)
            .setShort("folhaPagamento", (short) 0)
            .setShort("decimoTerceiro", (short) 2)
            .setDate("dataFinal", dataFinal)
            .setShort("folhaNormal", (short) 1).list();
        return ret;
    }

    /**
     * Uses the same exists pattern as findTipoCalculoIncideInss, but keeps types whose
     * media13Salario is 2 or 1. Only items from periods of tipoFolha 0 count, so an item in a
     * tipoFolha 2 period does not qualify a type here.
     */
    public List findEventosInicidentes13(Date dataInicial, Date dataFinal) {
        String hql = " from TipoCalculoEvento tp "
            + " where "
            + " (tp.media13Salario = :valor or tp.media13Salario = :referencia ) "
            + " and "
            + " exists(select item.identificador "
            + "        from ItemMovimentoFolha item "
            + "        where "
            + "        item.movimentoFolha.aberturaPeriodo.dataInicio between :dataInicio and :dataFinal"
            + "       and "
            + "        item.movimentoFolha.statusFolha.codigo = :folhaNormal "
            + "        and "
            + "        item.eventoColaborador.tipoCalculoEvento = tp "
            + "        and "
            + "        item.movimentoFolha.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaPagamento"
            + ")";

        List ret = CoreBdUtil.getInstance().getSession().createQuery(hql)
            .setShort("valor", (short) 2)
            .setShort("referencia", (short) 1)
            .setDate("dataInicio", dataInicial)
            .setDate("dataFinal", dataFinal)
            .setShort("folhaNormal", (short) 1)
            .setShort("folhaPagamento", (short) 0).list();

        return ret;
    }

    /**
     * Lists active (ativo = 1), not-dismissed collaborators of one company admitted strictly
     * before periodoFinal. Both company bounds receive idEmpresa, so the between works as an
     * equality.
     */
    public List findColaboradoresComFolhaNoPeriodo(Long idEmpresa, Date periodoFinal, Short filtrarSindicato, Sindicato sindicato) {
        List<Colaborador> colaboradores = new ArrayList<Colaborador>();
        // The union clause exists only in this branch; with a null sindicato no union filter
        // applies, whatever filtrarSindicato holds.
        if (sindicato != null) {
            // When filtrarSindicato is 0 the first disjunct is true and the bound union is
            // ignored, giving the same rows as the else branch; any other value keeps only
            // collaborators whose sindicato is the given one.
            String hql = " select c "
                + " from Colaborador c "
                + " where "
                + " c.ativo = :sim "
                + " and "
                + " c.dataAdmissao < :dataFinal "
                + "  and "
                + " c.empresa.identificador between :idEmpresaInicial and :idEmpresaFinal "
                + " and "
                + " c.dataDemissao is null "
                + " and "
                + " (:filtrarSindicato = 0 or c.sindicato = :sindicato) ";

            colaboradores = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setDate("dataFinal", periodoFinal)
                .setLong("idEmpresaInicial", idEmpresa)
                .setLong("idEmpresaFinal", idEmpresa)
                .setShort("sim", (short) 1)
                .setShort("filtrarSindicato", filtrarSindicato)
                .setEntity("sindicato", sindicato)
                .list();
        } else {
            String hql = " select c "
                + " from Colaborador c "
                + " where "
                + " c.ativo = :sim "
                + " and "
                + " c.dataAdmissao < :dataFinal "
                + "  and "
                + " c.empresa.identificador between :idEmpresaInicial and :idEmpresaFinal "
                + " and "
                + " c.dataDemissao is null ";

            colaboradores = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setDate("dataFinal", periodoFinal)
                .setLong("idEmpresaInicial", idEmpresa)
                .setLong("idEmpresaFinal", idEmpresa)
                .setShort("sim", (short) 1)
                .list();

        }
        return colaboradores;
    }

    /**
     * Returns one map per payroll item of the event type, keyed valor, idColaborador and periodo.
     * It keeps only non-fixed collaborator events (eventoFixo = 0), periods starting between the
     * two dates inclusive, and periods of tipoFolha 0. No statusFolha filter applies here, unlike
     * the find methods.
     */
    public List getEventosCompoemComplementoDecimoTerceiro(TipoCalculoEvento tipoCalculo, Date periodoInicial, Date periodoFinal) {
        List ret = new ArrayList();
        String hql = " select "
            + " item.valor as valor , "
            + " item.eventoColaborador.colaborador.identificador as idColaborador, "
            + " item.movimentoFolha.aberturaPeriodo.dataInicio as periodo "
            + " from ItemMovimentoFolha item "
            + " where "
            + " item.eventoColaborador.tipoCalculoEvento = :tipoCalculo "
            + " and "
            + " item.eventoColaborador.eventoFixo = :nao "
            + " and "
            + " item.movimentoFolha.aberturaPeriodo.dataInicio between :periodoInicio and :periodoFinal "
            + " and "
            + " item.movimentoFolha.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaPagamento ";
        ret = CoreBdUtil.getInstance().getSession().createQuery(hql)
            .setShort("nao", (short) 0)
            .setEntity("tipoCalculo", tipoCalculo)
            .setDate("periodoInicio", periodoInicial)
            .setShort("folhaPagamento", (short) 0)
            .setDate("periodoFinal", periodoFinal)
            .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).list();
        return ret;

    }

    /**
     * Builds report rows for one stored calculation: one map per ItemCompSalarioEventoPeriodo of
     * the given complement. Map keys match the aliases exactly, mixed case included (Colaborador,
     * DATA_ADMISSAO, Registro, TIPO_EVENTO). Rows are ordered by collaborator name, then period,
     * then event code.
     */
    public List findEventoComplementosSalarioPorPeriodo(CalculoComplementoSalario vo) {

        // percAumento is cast to double inside the query, so its map entry holds the cast value.
        String hql = " select "
            + " item.colaborador.pessoa.nome as Colaborador, "
            + " item.colaborador.dataAdmissao as DATA_ADMISSAO , "
            + "item.colaborador.numeroRegistro as Registro, "
            + " item.itemEvento.tipoCalculo.evento.descricao as evento, "
            + " item.itemEvento.tipoCalculo.evento.codigo as codigoEvento, "
            + "item.itemEvento.tipoCalculo.evento.tipoEvento as TIPO_EVENTO, "
            + " item.periodo as periodo, "
            + " item.valorEvento as valorEvento, "
            + " item.valorComplemento as valorComplemento, "
            + " cast(item.percAumento as double) as percAumento , item.avos as avos , "
            + "item.itemEvento.complementoSalario.tipoCalculoFolha.tipoFolha as tipoFolha "
            + " from ItemCompSalarioEventoPeriodo item "
            + " where item.itemEvento.complementoSalario = :complementoSalario "
            + " order by item.colaborador.pessoa.nome , item.periodo "
            + ",item.itemEvento.tipoCalculo.evento.codigo";
        return CoreBdUtil.getInstance().getSession().createQuery(hql)
            .setEntity("complementoSalario", vo)
            .setResultTransformer(org.hibernate.transform.AliasToEntityMapResultTransformer.INSTANCE)
            .list();
    }
    
    
    /**
     * Loads one collaborator's FolhaComplementarPeriodo entities whose complement calculation has
     * exactly this payment date and tipoFolha 6. The date is bound with setDate, so it is compared
     * as a calendar date.
     */
    public List getItensComplementoSalario(Date dataPagamento, Colaborador colaborador){
        String hql = " from FolhaComplementarPeriodo folhaComp "
            + " where "
            + " folhaComp.pagamentoComplementar.colaborador = :colaborador "
            + " and "
            + " folhaComp.pagamentoComplementar.calculoComplementoSalario.dataPagamento = :dataPagamento "
            + " and "
            + " folhaComp.pagamentoComplementar.calculoComplementoSalario.tipoCalculoFolha.tipoFolha = :complementoSalario";
        return CoreBdUtil.getInstance().getSession().createQuery(hql)
            .setEntity("colaborador", colaborador)
            .setShort("complementoSalario", (short) 6)
            .setDate("dataPagamento", dataPagamento)            
            .list();
    }
    
    
    /**
     * Thirteenth-salary counterpart of getItensComplementoSalario: returns the collaborator's
     * ItemCompSalarioEventoPeriodo entities whose complement has this payment date and tipoFolha
     * 7.
     */
    public List getItensComplementoDecimoTerceiro(Date dataPagamento, Colaborador colaborador){
        String hql = " from ItemCompSalarioEventoPeriodo item "
            + " where "
            + " item.colaborador = :colaborador "
            + " and "
            + " item.itemEvento.complementoSalario.dataPagamento = :dataPagamento "
            + " and "
            + " item.itemEvento.complementoSalario.tipoCalculoFolha.tipoFolha = :complementoDec ";
        return CoreBdUtil.getInstance().getSession().createQuery(hql)
            .setEntity("colaborador", colaborador)
            .setShort("complementoDec", (short) 7)
            .setDate("dataPagamento", dataPagamento)            
            .list();
    }
    

    /**
     * Returns the same valor/idColaborador/periodo maps as the three-argument overload, but
     * matches items by the year extracted from the period start equalling ano and by tipoFolha 2.
     * Fixed events are not excluded here.
     */
    public List getEventosCompoemComplementoDecimoTerceiro(TipoCalculoEvento tipoCalculo, Integer ano, Date periodoInicial, Date periodoFinal) {
        List ret = new ArrayList();
        String hql = " select "
            + " item.valor as valor , "
            + " item.eventoColaborador.colaborador.identificador as idColaborador, "
            + " item.movimentoFolha.aberturaPeriodo.dataInicio as periodo "
            + " from ItemMovimentoFolha item "
            + " where "
            + " item.eventoColaborador.tipoCalculoEvento = :tipoCalculo "
            + " and "
            + " extract(year from item.movimentoFolha.aberturaPeriodo.dataInicio) = :ano "
            + " and "
            + " item.movimentoFolha.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaDec ";
        ret = CoreBdUtil.getInstance().getSession().createQuery(hql)
            .setShort("folhaDec", (short) 2)
            .setEntity("tipoCalculo", tipoCalculo)
            .setInteger("ano", ano)
            .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).list();
        return ret;

    }

    /**
     * Same map shape and date and tipoFolha 0 filters as the three-argument
     * getEventosCompoemComplementoDecimoTerceiro. It does not exclude fixed events, so every item
     * of the event type in a matching period is returned.
     */
    public List getEventosCompoemComplementoSalario(TipoCalculoEvento tipoCalculo, Date periodoInicial, Date periodoFinal) {
        List ret = new ArrayList();
        String hql = " select "
            + " item.valor as valor , "
            + " item.eventoColaborador.colaborador.identificador as idColaborador, "
            + " item.movimentoFolha.aberturaPeriodo.dataInicio as periodo "
            + " from ItemMovimentoFolha item "
            + " where "
            + " item.eventoColaborador.tipoCalculoEvento = :tipoCalculo "
            + " and "
            + " item.movimentoFolha.aberturaPeriodo.dataInicio between :periodoInicio and :periodoFinal "
            + " and "
            + " item.movimentoFolha.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaPagamento ";
        ret = CoreBdUtil.getInstance().getSession().createQuery(hql)
            .setEntity("tipoCalculo", tipoCalculo)
            .setDate("periodoInicio", periodoInicial)
            .setShort("folhaPagamento", (short) 0)
            .setDate("periodoFinal", periodoFinal)
            .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).list();
        return ret;

    }

}
