package pl.wp.kropki.pattern;

public interface CellSource {
    /**
     * Odczytuje stan komórki o współrzędnych liczonych względem origin'u
     * wzorca
     *
     * @return albo colour lub null jeśli poza planszą
     */
    CellMark cellAt(final int col, final int row);
}
