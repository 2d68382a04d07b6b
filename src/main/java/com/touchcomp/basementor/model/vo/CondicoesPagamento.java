package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CONDICOES_PAGAMENTO")
public class CondicoesPagamento {

    private Long identificador;
    private Short condMutante;
    private String parcelasMutante;
    private Double valorMinimoParcela;
    private Short numeroParcelas;
    private Short numeroDiasVencimento;
    private Short entrada;
    private Short nrMaximoDiasMedios;
    private String nome;
    private Double minoracaoComissao;
    private Double majoracao;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONDICOES_PAGAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "COND_MUTANTE")
    public Short getCondMutante() {
        return condMutante;
    }

    public void setCondMutante(Short condMutante) {
        this.condMutante = condMutante;
    }

    @Column(name = "PARCELAS_MUTANTE")
    public String getParcelasMutante() {
        return parcelasMutante;
    }

    public void setParcelasMutante(String parcelasMutante) {
        this.parcelasMutante = parcelasMutante;
    }

    @Column(name = "VALOR_MINIMO_PARCELA")
    public Double getValorMinimoParcela() {
        return valorMinimoParcela;
    }

    public void setValorMinimoParcela(Double valorMinimoParcela) {
        this.valorMinimoParcela = valorMinimoParcela;
    }

    @Column(name = "NUMERO_PARCELAS")
    public Short getNumeroParcelas() {
        return numeroParcelas;
    }

    public void setNumeroParcelas(Short numeroParcelas) {
        this.numeroParcelas = numeroParcelas;
    }

    @Column(name = "NUMERO_DIAS_VENCIMENTO")
    public Short getNumeroDiasVencimento() {
        return numeroDiasVencimento;
    }

    public void setNumeroDiasVencimento(Short numeroDiasVencimento) {
        this.numeroDiasVencimento = numeroDiasVencimento;
    }

    @Column(name = "ENTRADA")
    public Short getEntrada() {
        return entrada;
    }

    public void setEntrada(Short entrada) {
        this.entrada = entrada;
    }

    @Column(name = "NR_MAXIMO_DIAS_MEDIOS")
    public Short getNrMaximoDiasMedios() {
        return nrMaximoDiasMedios;
    }

    public void setNrMaximoDiasMedios(Short nrMaximoDiasMedios) {
        this.nrMaximoDiasMedios = nrMaximoDiasMedios;
    }

    @Column(name = "NOME")
    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    @Column(name = "MINORACAO_COMISSAO")
    public Double getMinoracaoComissao() {
        return minoracaoComissao;
    }

    public void setMinoracaoComissao(Double minoracaoComissao) {
        this.minoracaoComissao = minoracaoComissao;
    }

    @Column(name = "MAJORACAO")
    public Double getMajoracao() {
        return majoracao;
    }

    public void setMajoracao(Double majoracao) {
        this.majoracao = majoracao;
    }
}
