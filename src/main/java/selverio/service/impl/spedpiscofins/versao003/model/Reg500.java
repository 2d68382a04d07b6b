/*
 * Holds one chart-of-accounts entry for the 0500 record as a plain bean, with a getter and setter
 * per field and no logic or validation. Bloco1 keeps a list of these next to the 1900 records, and
 * every field may be null until set.
 */
package selverio.service.impl.spedpiscofins.versao003.model;

import java.util.Date;

/**
 * Record 0500 of the PIS/COFINS file: an account of the chart of accounts.
 */
public class Reg500 {

    private Long idPlanoContas;
    /**
     * Kept as a full Date; any formatting for the file happens outside this class.
     */
    private Date dataInclusao;
    private String descricao;
    private Integer marca;
    /**
     * Text rather than a number, so leading zeros and separators in the code are kept.
     */
    private String codigo;
    private String codNaturezaContaSped;

    public Long getIdPlanoContas() {
        return idPlanoContas;
    }

    public void setIdPlanoContas(Long idPlanoContas) {
        this.idPlanoContas = idPlanoContas;
    }

    public Date getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(Date dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getMarca() {
        return marca;
    }

    public void setMarca(Integer marca) {
        this.marca = marca;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCodNaturezaContaSped() {
        return codNaturezaContaSped;
    }

    public void setCodNaturezaContaSped(String codNaturezaContaSped) {
        this.codNaturezaContaSped = codNaturezaContaSped;
    }
}
