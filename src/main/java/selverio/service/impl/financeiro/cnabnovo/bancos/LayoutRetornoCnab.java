package selverio.service.impl.financeiro.cnabnovo.bancos;

import com.touchcomp.basementor.model.vo.InstituicaoValores;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a bank's CNAB return file line by line. The bank check reads the file header; the
 * records after it are handed to ler, which adds what it reads to the list. Fields are named by
 * their first and last position, counted from 1 as in the FEBRABAN layouts.
 */
public abstract class LayoutRetornoCnab<T> {

    private final String banco;
    private BufferedReader reader;
    protected List<T> list;

    protected LayoutRetornoCnab(String banco) {
        this.banco = banco;
    }

    public void createBufferedReader(File file) throws IOException {
        reader = new BufferedReader(new FileReader(file));
    }

    public void resetVariables() {
        list = new ArrayList<>();
    }

    /**
     * True when the selected institution is this layout's bank and the file header names it.
     */
    public boolean isBankValid(InstituicaoValores instValor) throws IOException {
        String header = reader.readLine();
        boolean valido = header != null && banco.equals(instValor.getNrBanco()) && banco.equals(getCodigoBanco(header));
        if (!valido) {
            reader.close();
        }
        return valido;
    }

    protected abstract String getCodigoBanco(String header);

    protected abstract void ler(String linha);

    protected void lerRegistros() throws IOException {
        try {
            String linha;
            while ((linha = reader.readLine()) != null) {
                ler(linha);
            }
        } finally {
            reader.close();
        }
    }

    public List<T> getList() {
        return list;
    }

    protected static String campo(String linha, int inicio, int fim) {
        return linha.substring(inicio - 1, fim).trim();
    }

    /**
     * An amount with two implied decimals: "000000000012345" is 123.45.
     */
    protected static Double valor(String linha, int inicio, int fim) {
        String v = campo(linha, inicio, fim);
        return v.isEmpty() ? 0.0 : Long.parseLong(v) / 100.0;
    }

    /**
     * The five two-character occurrence codes that start at inicio.
     */
    protected static String[] ocorrencias(String linha, int inicio) {
        String[] ret = new String[5];
        for (int i = 0; i < 5; i++) {
            ret[i] = campo(linha, inicio + 2 * i, inicio + 2 * i + 1);
        }
        return ret;
    }
}
