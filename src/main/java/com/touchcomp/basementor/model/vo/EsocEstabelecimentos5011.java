/*
 * Persists one per-establishment block under an EsocValores5011, with the NUMERO_CNPJ text, a link
 * to an EsocCadastroEstabelcimento, and two owned lists of EsocValoresContSociaisDevidas and
 * EsocLotacaoTributaria5011. Both lists are mapped by their estabelecimento5011 property and
 * cascade every operation, so saving or deleting this block does the same to its children. The
 * EsocValores5011 and establishment references are lazy many-to-one keys held in this table.
 */
package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "ESOC_ESTABELECIMENTOS5011")
public class EsocEstabelecimentos5011 {

    private Long identificador;
    private EsocValores5011 esocValores5011;
    private String numeroCnpj;
    private EsocCadastroEstabelcimento estabelecimento;
    private List<EsocValoresContSociaisDevidas> valoresDevidos = new ArrayList<>();
    private List<EsocLotacaoTributaria5011> lotacoes = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_ESTABELECIMENTOS5011")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * This side holds ID_ESOC_VALORES5011 and so writes the link to the parent; it must be set for
     * the block to be stored under that parent.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_VALORES5011")
    public EsocValores5011 getEsocValores5011() {
        return esocValores5011;
    }

    public void setEsocValores5011(EsocValores5011 esocValores5011) {
        this.esocValores5011 = esocValores5011;
    }

    @Column(name = "NUMERO_CNPJ")
    public String getNumeroCnpj() {
        return numeroCnpj;
    }

    public void setNumeroCnpj(String numeroCnpj) {
        this.numeroCnpj = numeroCnpj;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESTABELECIMENTO")
    public EsocCadastroEstabelcimento getEstabelecimento() {
        return estabelecimento;
    }

    public void setEstabelecimento(EsocCadastroEstabelcimento estabelecimento) {
        this.estabelecimento = estabelecimento;
    }

    /**
     * Each child must also point back through estabelecimento5011, since that property owns the
     * key. Adding a child to the list without setting it leaves the key empty. Removing a child
     * from the list deletes its row on flush: three values minus one leaves two.
     */
    @OneToMany(mappedBy = "estabelecimento5011", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<EsocValoresContSociaisDevidas> getValoresDevidos() {
        return valoresDevidos;
    }

    public void setValoresDevidos(List<EsocValoresContSociaisDevidas> valoresDevidos) {
        this.valoresDevidos = valoresDevidos;
    }

    @OneToMany(mappedBy = "estabelecimento5011", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<EsocLotacaoTributaria5011> getLotacoes() {
        return lotacoes;
    }

    public void setLotacoes(List<EsocLotacaoTributaria5011> lotacoes) {
        this.lotacoes = lotacoes;
    }
}
