/*
 * Maps a row of ESOC_LOTACAO_TRIBUTARIA5011 that belongs to one EsocEstabelecimentos5011. The row
 * carries a code string and a lazy link to an EsocCadastroLotacaoTributaria record.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "ESOC_LOTACAO_TRIBUTARIA5011")
public class EsocLotacaoTributaria5011 {

    private Long identificador;
    private EsocEstabelecimentos5011 estabelecimento5011;
    private String codigo;
    private EsocCadastroLotacaoTributaria lotacaoTributaria;

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_LOTACAO_TRIBUTARIA5011")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Foreign key to the parent establishment. Under property access, JPA writes
     * ID_ESTABELECIMENTO5011 from this getter's value, so a row flushed without it set gets a null
     * parent column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESTABELECIMENTO5011")
    public EsocEstabelecimentos5011 getEstabelecimento5011() {
        return estabelecimento5011;
    }

    public void setEstabelecimento5011(EsocEstabelecimentos5011 estabelecimento5011) {
        this.estabelecimento5011 = estabelecimento5011;
    }

    /**
     * No length is given, so the column size is the provider's default for strings, or whatever
     * the existing column allows.
     */
    @Column(name = "CODIGO")
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    /**
     * Lazy link stored in ID_LOTACAO_TRIBUTARIA. codigo is a separate column, so the two values
     * are saved independently.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LOTACAO_TRIBUTARIA")
    public EsocCadastroLotacaoTributaria getLotacaoTributaria() {
        return lotacaoTributaria;
    }

    public void setLotacaoTributaria(EsocCadastroLotacaoTributaria lotacaoTributaria) {
        this.lotacaoTributaria = lotacaoTributaria;
    }
}
