/*
 * Finds which source record produced a given LancamentoCtbGerencial. findDadosLancGerencial tries
 * one HQL lookup per source kind in a fixed order (Titulo, MovimentoBancario, DepreciacaoCiap,
 * IntegracaoRequisicao, NotaFiscalTerceiros, GrupoDeBaixa by liquidation and then by plain link,
 * AberturaPeriodo, IntegracaoComunicadoProducao, ProvisaoDec, BaixaBem, ProvisaoFerias,
 * AdiantamentoViagem) and stops at the first hit. Every lookup uses the session from the
 * CoreBdUtil singleton, binds the entry as :lanc and caps the result at one row. On a hit it
 * returns a map with descOrigem (readable text), idOrigem (the source identifier) and object (the
 * source entity).
 */
package selverio.service.impl.lancamentoctbgerencial;

import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.AdiantamentoViagem;
import com.touchcomp.basementor.model.vo.BaixaBem;
import com.touchcomp.basementor.model.vo.DepreciacaoCiap;
import com.touchcomp.basementor.model.vo.GrupoDeBaixa;
import com.touchcomp.basementor.model.vo.IntegracaoComunicadoProducao;
import com.touchcomp.basementor.model.vo.IntegracaoRequisicao;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;
import com.touchcomp.basementor.model.vo.MovimentoBancario;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;
import com.touchcomp.basementor.model.vo.ProvisaoDec;
import com.touchcomp.basementor.model.vo.ProvisaoFerias;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.HashMap;

import selverio.database.mentor.CoreBdUtil;
import selverio.tools.DateUtil;

import org.hibernate.Query;
import org.hibernate.Session;

class AuxCompletaInfoLancGer {

    /**
     * Callers always get a map: when every lookup returns null the result is an empty HashMap, so
     * no match shows as missing keys rather than null. Because the first hit wins, an entry linked
     * to several sources is reported under the earliest one in this order, and reordering the
     * calls changes the answer.
     */
    public Object findDadosLancGerencial(LancamentoCtbGerencial l) {

        HashMap result = null;

        result = findOrigemTitulo(l);

        if (result == null) {
            result = findOrigemMovBancario(l);
        }
        if (result == null) {
            result = findOrigemDepBem(l);
        }
        if (result == null) {
            result = findOrigemRequisicao(l);
        }
        if (result == null) {
            result = findOrigemLanSaidaItem(l);
        }
        if (result == null) {
            result = findOrigemBaixaTitulosLiquidacao(l);
        }
        if (result == null) {
            result = findOrigemBaixaTitulos(l);
        }
        if (result == null) {
            result = findOrigemMovimentoFolha(l);
        }
        if (result == null) {
            result = findOrigemComProducao(l);
        }
        if (result == null) {
            result = findOrigemProvisao13(l);
        }
        if (result == null) {
            result = findOrigemBaixaBem(l);
        }
        if (result == null) {
            result = findOrigemProvisaoFerias(l);
        }
        if (result == null) {
            result = findOrigemFechamAdiantamentoViagem(l);
        }
        if (result == null) {
            result = new HashMap();
        }

        return result;
    }

    private HashMap findOrigemTitulo(LancamentoCtbGerencial l) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select distinct t from Titulo t inner join t.lancCtbGerencial l where l = :lanc");
        q.setEntity("lanc", l);
        // Capping at one row keeps Hibernate's uniqueResult from throwing when the join yields
        // several rows; every lookup below has the same guard.
        q.setMaxResults(1);
        Titulo t = (Titulo) q.uniqueResult();
        if (t != null) {
            HashMap h = new HashMap();
            // The description uses the title's issue date.
            h.put("descOrigem", "Título nr: " + t.getIdentificador() + " emitido em " + DateUtil.dateToStr(t.getDataEmissao()));
            h.put("idOrigem", t.getIdentificador());
            h.put("object", t);
            return h;
        }
        return null;
    }

    private HashMap findOrigemMovBancario(LancamentoCtbGerencial l) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Matches a bank movement through any of its ContraPartMovimentoBancario rows that points
        // to the entry; the exists subquery ties the joined counterpart to that condition.
        Query q = s.createQuery("select distinct t from MovimentoBancario t inner join t.contraPartMovimentoBancario c where exists(select cp from ContraPartMovimentoBancario cp where cp.lancamentoCtbGerencial=:lanc and cp = c)");
        q.setEntity("lanc", l);
        q.setMaxResults(1);
        MovimentoBancario t = (MovimentoBancario) q.uniqueResult();
        if (t != null) {
            HashMap h = new HashMap();
            h.put("descOrigem", "Movimento Financeiro nr: " + t.getIdentificador() + " emitido em " + DateUtil.dateToStr(t.getDataLancamento()));
            h.put("idOrigem", t.getIdentificador());
            h.put("object", t);
            return h;
        }
        return null;
    }

    private HashMap findOrigemDepBem(LancamentoCtbGerencial l) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Goes from the DepreciacaoBem that holds the entry through itemCiapDepreciacaoBaixaBem to
        // its DepreciacaoCiap, which the description and object refer to; the date shown is that
        // record's period.
        Query q = s.createQuery("select distinct t.itemCiapDepreciacaoBaixaBem.depreciacaoCiap from DepreciacaoBem t where t.lancamentoCtbGerencial=:lanc");
        q.setEntity("lanc", l);
        q.setMaxResults(1);
        DepreciacaoCiap t = (DepreciacaoCiap) q.uniqueResult();
        if (t != null) {
            HashMap h = new HashMap();
            h.put("descOrigem", "Depreciação Bem nr: " + t.getIdentificador() + " emitido em " + DateUtil.dateToStr(t.getPeriodo()));
            h.put("idOrigem", t.getIdentificador());
            h.put("object", t);
            return h;
        }
        return null;
    }

    private HashMap findOrigemRequisicao(LancamentoCtbGerencial l) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Returns the parent IntegracaoRequisicao of the integration item that holds the entry,
        // not the item itself; its description has no date.
        Query q = s.createQuery("select distinct t.integracaoRequisicao from IntegracaoRequisicaoItem t inner join t.lancamentosCtbGerencial l where l=:lanc");
        q.setEntity("lanc", l);
        q.setMaxResults(1);
        IntegracaoRequisicao t = (IntegracaoRequisicao) q.uniqueResult();
        if (t != null) {
            HashMap h = new HashMap();
            h.put("descOrigem", "Integração Requisição nr: " + t.getIdentificador());
            h.put("idOrigem", t.getIdentificador());
            h.put("object", t);
            return h;
        }
        return null;
    }

    private HashMap findOrigemLanSaidaItem(LancamentoCtbGerencial l) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Reaches the invoice through LancCtoSaidaItemNota and its itemNotaTerceiros; the date
        // shown is the invoice's entry date.
        Query q = s.createQuery("select distinct i.itemNotaTerceiros.notaFiscalTerceiros from LancCtoSaidaItemNota i where i.lancCtbGerencial=:lanc");
        q.setEntity("lanc", l);
        q.setMaxResults(1);
        NotaFiscalTerceiros t = (NotaFiscalTerceiros) q.uniqueResult();
        if (t != null) {
            HashMap h = new HashMap();
            h.put("descOrigem", "NF identificador nr: " + t.getIdentificador() + " com entrada em " + DateUtil.dateToStr(t.getDataEntrada()));
            h.put("idOrigem", t.getIdentificador());
            h.put("object", t);
            return h;
        }
        return null;
    }

    private HashMap findOrigemBaixaTitulosLiquidacao(LancamentoCtbGerencial l) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Matches through the lancCTbGerencialLiquidacao link of BaixaTitulo and returns the
        // GrupoDeBaixa reached through grupoDeBaixaFormas. It runs before findOrigemBaixaTitulos,
        // so when both links match this one is reported.
        Query q = s.createQuery("select distinct b.grupoDeBaixaFormas.grupoDeBaixa from BaixaTitulo b inner join b.lancCTbGerencialLiquidacao l where l=:lanc");
        q.setEntity("lanc", l);
        q.setMaxResults(1);
        GrupoDeBaixa b = (GrupoDeBaixa) q.uniqueResult();
        if (b != null) {
            HashMap h = new HashMap();
            h.put("descOrigem", "Baixa titulo identificador nr: " + b.getIdentificador() + " com entrada em " + DateUtil.dateToStr(b.getDataLiquidacao()));
            h.put("idOrigem", b.getIdentificador());
            h.put("object", b);
            return h;
        }
        return null;
    }

    private HashMap findOrigemBaixaTitulos(LancamentoCtbGerencial l) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Same result and text as the liquidation lookup, matched through the
        // lancamentoCtbGerencial link instead; both show the group's liquidation date.
        Query q = s.createQuery("select distinct b.grupoDeBaixaFormas.grupoDeBaixa from BaixaTitulo b inner join b.lancamentoCtbGerencial l where l=:lanc");
        q.setEntity("lanc", l);
        q.setMaxResults(1);
        GrupoDeBaixa b = (GrupoDeBaixa) q.uniqueResult();
        if (b != null) {
            HashMap h = new HashMap();
            h.put("descOrigem", "Baixa titulo identificador nr: " + b.getIdentificador() + " com entrada em " + DateUtil.dateToStr(b.getDataLiquidacao()));
            h.put("idOrigem", b.getIdentificador());
            h.put("object", b);
            return h;
        }
        return null;
    }

    private HashMap findOrigemMovimentoFolha(LancamentoCtbGerencial l) {
        Session s = CoreBdUtil.getInstance().getSession();
        // The joined lancsGerenciais rows hold the entry in their lancamentoGerencial field, so
        // the match compares that field rather than the row itself; the result is the
        // AberturaPeriodo, described with its end date.
        Query q = s.createQuery("select distinct m.aberturaPeriodo from MovimentoFolha m inner join m.lancsGerenciais l where l.lancamentoGerencial=:lanc");
        q.setEntity("lanc", l);
        q.setMaxResults(1);
        AberturaPeriodo b = (AberturaPeriodo) q.uniqueResult();
        if (b != null) {
            HashMap h = new HashMap();
            h.put("descOrigem", "Movimento Folha identificador nr: " + b.getIdentificador() + " com entrada em " + DateUtil.dateToStr(b.getDataFinal()));
            h.put("idOrigem", b.getIdentificador());
            h.put("object", b);
            return h;
        }
        return null;
    }

    private HashMap findOrigemBaixaBem(LancamentoCtbGerencial l) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Direct match on BaixaBem.lancamentoGerencial; the description shows dataBaixa.
        Query q = s.createQuery("select distinct m from BaixaBem m where m.lancamentoGerencial=:lanc");
        q.setEntity("lanc", l);
        q.setMaxResults(1);
        BaixaBem b = (BaixaBem) q.uniqueResult();
        if (b != null) {
            HashMap h = new HashMap();
            h.put("descOrigem", "Baixa Bem identificador nr: " + b.getIdentificador() + " com entrada em " + DateUtil.dateToStr(b.getDataBaixa()));
            h.put("idOrigem", b.getIdentificador());
            h.put("object", b);
            return h;
        }
        return null;
    }

    private HashMap findOrigemComProducao(LancamentoCtbGerencial l) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Returns the parent IntegracaoComunicadoProducao of the integration item that holds the
        // entry; its description has no date.
        Query q = s.createQuery("select distinct m.integracaoComunicadoProd from IntegracaoComProducaoItem m inner join m.lancamentosCtbGerencial l where l=:lanc");
        q.setEntity("lanc", l);
        q.setMaxResults(1);
        IntegracaoComunicadoProducao b = (IntegracaoComunicadoProducao) q.uniqueResult();
        if (b != null) {
            HashMap h = new HashMap();
            h.put("descOrigem", "Integração Comunicado Producao identificador nr: " + b.getIdentificador());
            h.put("idOrigem", b.getIdentificador());
            h.put("object", b);
            return h;
        }
        return null;
    }

    private HashMap findOrigemProvisao13(LancamentoCtbGerencial l) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Matches through the ProvisaoDec lancsGerencial collection; the description shows the
        // record's dataCadastro.
        Query q = s.createQuery("select distinct m from ProvisaoDec m inner join m.lancsGerencial l where l=:lanc");
        q.setEntity("lanc", l);
        q.setMaxResults(1);
        ProvisaoDec b = (ProvisaoDec) q.uniqueResult();
        if (b != null) {
            HashMap h = new HashMap();
            h.put("descOrigem", "Provisao 13 identificador nr: " + b.getIdentificador() + " com entrada em " + DateUtil.dateToStr(b.getDataCadastro()));
            h.put("idOrigem", b.getIdentificador());
            h.put("object", b);
            return h;
        }
        return null;
    }

    private HashMap findOrigemProvisaoFerias(LancamentoCtbGerencial l) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Same pattern as the ProvisaoDec lookup, applied to ProvisaoFerias.
        Query q = s.createQuery("select distinct m from ProvisaoFerias m inner join m.lancsGerencial l where l=:lanc");
        q.setEntity("lanc", l);
        q.setMaxResults(1);
        ProvisaoFerias b = (ProvisaoFerias) q.uniqueResult();
        if (b != null) {
            HashMap h = new HashMap();
            h.put("descOrigem", "Provisao Ferias identificador nr: " + b.getIdentificador() + " com entrada em " + DateUtil.dateToStr(b.getDataCadastro()));
            h.put("idOrigem", b.getIdentificador());
            h.put("object", b);
            return h;
        }
        return null;
    }

    private HashMap findOrigemFechamAdiantamentoViagem(LancamentoCtbGerencial l) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Returns the AdiantamentoViagem behind the FechamAdiantamentoViagem linked to the entry
        // and shows the advance's dataFechamento.
        Query q = s.createQuery("select distinct m.adiantamentoViagem from FechamAdiantamentoViagem m inner join m.lancamentoCtbGerencial l where l=:lanc");
        q.setEntity("lanc", l);
        q.setMaxResults(1);
        AdiantamentoViagem b = (AdiantamentoViagem) q.uniqueResult();
        if (b != null) {
            HashMap h = new HashMap();
            h.put("descOrigem", "Fechamento diantamento Viagem Ferias identificador nr: " + b.getIdentificador() + " com entrada em " + DateUtil.dateToStr(b.getDataFechamento()));
            h.put("idOrigem", b.getIdentificador());
            h.put("object", b);
            return h;
        }
        return null;
    }

}
