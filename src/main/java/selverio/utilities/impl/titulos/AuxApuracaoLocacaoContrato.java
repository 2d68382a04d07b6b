/*
 * Generates receivable titles for one rental contract billing (ApuracaoLocacaoContrato). It takes
 * the contract's client, or else its tomador, as payer and splits the net billed value into
 * installments through AuxTitulos. Management ledger entries are then attached in one of two ways,
 * chosen by OpcoesLocacao.tipoCentroCustoLancGerencial: apportioned across the billed assets, or
 * one entry per title on the contract's own accounts. Finally each title receives representative
 * commission rows built from an equal share of the contract value.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.ApuracaoLocacaoContrato;
import com.touchcomp.basementor.model.vo.ApuracaoLocacaoContratoBem;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.OpcoesLocacao;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementor.model.vo.TituloRepresentante;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;
import contatocore.util.ContatoFormatUtil;
import selverio.utilities.CoreUtilityFactory;

class AuxApuracaoLocacaoContrato {

    public List criarTitulos(ApuracaoLocacaoContrato vo, OpcoesFinanceiras op, OpcoesLocacao opcoesLocacao) throws ExceptionGeracaoTitulos {
        List<Titulo> titulos = new ArrayList<Titulo>();
        Pessoa pessoa = null;
        Short tipoPessoa = null;
        PlanoConta planoConta = null;
        String observacao = "";
        // The client takes priority over the tomador, with tipoPessoa 1 for a client and 10 for a
        // tomador. When neither is set, an exception is thrown before any title is built.
        if (vo.getContratoLocacao().getCliente() != null) {
            pessoa = vo.getContratoLocacao().getCliente().getPessoa();
            planoConta = vo.getContratoLocacao().getCliente().getPlanoConta();
            tipoPessoa = (short) 1;
            observacao = "Apuracao Locacao: " + vo.getApuracaoLocacao().getIdentificador() + ", Contrato de Locacao nr: " + vo.getContratoLocacao().getNumeroContrato() + " do cliente: " + pessoa;
        } else if (vo.getContratoLocacao().getTomador() != null) {
            pessoa = vo.getContratoLocacao().getTomador().getPessoa();
            planoConta = vo.getContratoLocacao().getTomador().getPlanoContaCliente();
            tipoPessoa = (short) 10;
            observacao = "Apuracao Locacao: " + vo.getApuracaoLocacao().getIdentificador() + ", Contrato de Locacao nr: " + vo.getContratoLocacao().getNumeroContrato() + " do tomador: " + pessoa;
        } else {
            throw new ExceptionGeracaoTitulos("Primeiro informe um Cliente ou Tomador no Contrato!");
        }
        Double valorLiquido = vo.getValorTotalLiquido();
        // When the billing has no due date, the current date is passed as the base due date.
        Date dataVencimento = vo.getApuracaoLocacao().getDataVencimento();
        // condMutante 1 selects the mutant split, which uses the contract's parcelas and the
        // billing's company. Any other value, including null, uses the non-mutant split with the
        // contract's company.
        if (vo.getContratoLocacao().getCondicoesPagamento().getCondMutante() != null && vo.getContratoLocacao().getCondicoesPagamento().getCondMutante() == 1) {
            titulos = new AuxTitulos().getTitulosMutanteInternal(vo.getContratoLocacao().getCondicoesPagamento(),
                pessoa,
                valorLiquido,
                planoConta,
                null,
                vo.getContratoLocacao().getParcelas(),
                tipoPessoa,
                (short) 1,
                (short) 1,
                dataVencimento != null ? dataVencimento : new Date(),
                observacao,
                new Date(),
                new Date(),
                new Date(),
                new Date(),
                vo.getApuracaoLocacao().getEmpresa(),
                op);
        } else {
            titulos = new AuxTitulos().getTitulosNaoMutanteInternal(vo.getContratoLocacao().getCondicoesPagamento(),
                pessoa,
                valorLiquido,
                planoConta,
                null,
                tipoPessoa,
                (short) 1,
                (short) 1,
                dataVencimento != null ? dataVencimento : new Date(),
                observacao,
                new Date(),
                new Date(),
                new Date(),
                new Date(),
                vo.getContratoLocacao().getEmpresa(),
                op);
        }
        //Lançamento gerencial
        //Usar centro de custo da tabela ApuracaoLocContBem
        if ((opcoesLocacao != null) && (opcoesLocacao.getTipoCentroCustoLancGerencial() != null)
                && opcoesLocacao.getTipoCentroCustoLancGerencial().equals((short) 1)) {
            // With no assets in the billing, nothing in this branch runs, so the titles keep only
            // what AuxTitulos set on them.
            if (vo.getApuracaoLocacaoContratoBem() != null && (!vo.getApuracaoLocacaoContratoBem().isEmpty())) {
                // Método para calculo o percentual baseado no valor total liquido da ApuracaoLocacaoContrato por Bem.
                Double valorApurContratos = 0.0;
                // Total billed across all assets, used as the base of the apportioning percentage.
                for (ApuracaoLocacaoContratoBem bem : vo.getApuracaoLocacaoContratoBem()) {
                    valorApurContratos = valorApurContratos + bem.getValorTotal();
                }
                //%
                Double perc = ContatoFormatUtil.arrredondarNumero(((valorLiquido * 100) / valorApurContratos), 4);
                for (Titulo t : titulos) {
                    // The accumulator restarts for each title because the rounding adjustment is
                    // made per title.
                    Double valorAcumLanc = 0.0;
                    t.setApuracaoLocacaoContrato(vo);
                    t.setTipoDoc(op.getTipoDocFinanceiro());
                    t.setCarteiraCobranca(op.getCarteiraCobranca());
                    int qtdeBens = vo.getApuracaoLocacaoContratoBem().size();
                    int qtdeAux = 0;
                    // Each asset's share of this title is its total times perc / 100, divided by
                    // the number of titles and rounded to 2 places. The last asset takes the value
                    // that makes the shares add up to the title value exactly. Example: with perc
                    // 100 and three titles, assets of 600 and 400 give 200 and 133.33; for a title
                    // of 333.34 the difference is -0.01, so the last share becomes 133.34.
                    for (ApuracaoLocacaoContratoBem bem : vo.getApuracaoLocacaoContratoBem()) {
                        // Position counter used to recognise the last asset, which absorbs the
                        // rounding difference.
                        qtdeAux++;
                        // Calculando valor a Ratear de acordo com o total do Bem.
                        Double valor = ContatoFormatUtil.arrredondarNumero(((bem.getValorTotal() * perc) / 100) / titulos.size(), 2);
                        // Verificando se é o ultimo lançamento do Bem
                        if (qtdeAux == qtdeBens) {
                            // Realizando o ajuste somandos os lançamento e diminuindo do total do Titulo
                            Double diferenca = (valor + valorAcumLanc) - t.getValor();
                            // Abatendo Diferença do valor a Ratear
                            valor = valor - diferenca;
                        }
                        //Criando o Lançamento gerencial
                        t.getLancCtbGerencial().addAll(CoreUtilityFactory.getUtilityLancamentosGerenciais().criarLancamentosCTBGerencial(
                            vo,
                            t,
                            valor,
                            bem.getContratoLocacaoBem().getAtivo().getContaGerencial(),
                            bem.getContratoLocacaoBem().getAtivo().getCentroCusto()));
                        // Incrementando Valor Acumulado
                        valorAcumLanc = valorAcumLanc + valor;
                    }
                }
            }
        } else {
            // Without per-asset apportioning, each title gets the ledger set for its full value on
            // the contract's management account and cost center. This replaces the title's list,
            // whereas the other branch appends to it.
            for (Titulo t : titulos) {
                t.setApuracaoLocacaoContrato(vo);
                t.setTipoDoc(op.getTipoDocFinanceiro());
                t.setCarteiraCobranca(op.getCarteiraCobranca());
                t.setLancCtbGerencial(CoreUtilityFactory.getUtilityLancamentosGerenciais().criarLancamentosCTBGerencial(vo,
                    t,
                    t.getValor(),
                    vo.getContratoLocacao().getPlanoContaGerencial(),
                    vo.getContratoLocacao().getCentroCusto()));
            }
        }
        //Representantes
        for (Titulo titulo : titulos) {
            // Each title gets its own list of representative rows.
            List<TituloRepresentante> titulosRepresentantes = new ArrayList<TituloRepresentante>();
            // Commission base is the net value minus manual events, split equally across titles
            // whatever each title's value: 1000 - 100 over 3 titles gives 300. The base percentage
            // is passed only when rental options exist.
            Double valorContrato = vo.getValorTotalLiquido() - vo.getValorTotalEventosManuais();
            valorContrato = valorContrato / titulos.size();
            titulosRepresentantes.addAll(AuxTitulos.gerarTitulosRepresentante(vo.getContratoLocacao().getRepresentantesContrato(), titulo, valorContrato, opcoesLocacao != null ? opcoesLocacao.getPercBCComissaoRepresentante() : null));
            titulo.setRepresentantes(titulosRepresentantes);
        }
        return titulos;
    }
}
