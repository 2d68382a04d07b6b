/*
 * Creates one payable Titulo per item of a cooperative surplus distribution. The header supplies
 * dates, company, portfolio, account, document type and additional-entry settings, and the item
 * supplies the value. Each title carries one LancamentoCtbGerencial with the same value and due
 * date, booked to the header's management chart and cost centre. The title then replaces whatever
 * titles the item held before.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.DistribuicaoSobraCooperado;
import com.touchcomp.basementor.model.vo.ItemDistribuicaoSobraCooperado;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.Date;

import selverio.exceptions.ExceptionGeracaoTitulos;

class AuxTitulosDistribuicaoSobraCooperado {

    public void criarTitulos(DistribuicaoSobraCooperado vo, OpcoesFinanceiras op) throws ExceptionGeracaoTitulos {


        // Every item gets its own title, so the number of titles always equals the number of
        // items.
        for (ItemDistribuicaoSobraCooperado item : vo.getItensDistribuicaoSobraCooperado()) {
            Pessoa pessoa = item.getCooperado().getCliente().getPessoa();

            String observacao = "";

            // A null or empty header note falls back to the fixed text. The result is the same on
            // every pass through the loop.
            if ((vo.getObsTitulo() != null) && !vo.getObsTitulo().isEmpty()) {
                observacao = vo.getObsTitulo();
            } else {
                observacao = "Titulo referente a distribuição de sobras de cooperado";
            }

            Short nrParcela = (short) 1;

            Titulo t = new Titulo();
            t.setDataCadastro(new Date());
            t.setDataEmissao(vo.getDataEmissao());
            t.setDataCompetencia(vo.getDataCompetencia());
            t.setDataVencimento(vo.getDataVencimento());
            // The base due date is read back from the title, so it has to follow
            // setDataVencimento.
            t.setDataVencimentoBase(t.getDataVencimento());
            t.setDataLimiteDesconto(vo.getDataLimiteDesconto());
            t.setAntecipado((short) 0);
            t.setEmpresa(vo.getEmpresa());
            t.setObservacao(observacao);
            t.setPagRec((short) 0);
            t.setCarteiraCobranca(vo.getCarteiraCobranca());
            t.setProvisao((short) 1);
            t.setPessoa(pessoa);
            t.setPlanoConta(vo.getPlanoConta());
            t.setValor(item.getValorDistribuicao());
            t.setTipoPessoa((short) 8);
            t.setTipoDoc(vo.getTipoDoc());
            t.setLancContAdicDocFinanc(vo.getLancContAdicDocFinanc());
            t.setNumParcTituloEstnota(nrParcela);
            t.setNumeroParcelas(nrParcela);
            t.setDescontoFinanceiro(0.0);
            t.setVrJurosDia(0.0);
            t.setValorJurosEmbutido(0.0);
            t.setItemDistribuicaoSobraCooperado(item);

            // The entry's registration date is the title's competence date, its planned date is
            // the due date, and its provision flag mirrors the title's provisao of 1.
            LancamentoCtbGerencial l = new LancamentoCtbGerencial();
            l.setDataCadastro(t.getDataCompetencia());
            l.setDataPrevista(t.getDataVencimento());
            l.setDebCred((short) 0);
            l.setTipoLancamento((short) 0);
            l.setProvRealizado(t.getProvisao());
            l.setEmpresa(t.getEmpresa());
            l.setCentroCusto(vo.getCentroCusto());
            l.setHistorico(vo.getObservacao());
            l.setValor(t.getValor());
            l.setPlanoContaGerencial(vo.getPlanoContaGerencial());

            t.getLancCtbGerencial().add(l);

            // Clearing before adding leaves exactly one title per item, so running this again
            // replaces the titles rather than accumulating them.
            item.getTitulos().clear();
            item.getTitulos().add(t);
        }
    }
}
