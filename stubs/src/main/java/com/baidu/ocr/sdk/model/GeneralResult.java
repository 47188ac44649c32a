// Stand-in for the Baidu OCR SDK (not served by the registries): the lines of a general text
// recognition (words_result[].words).
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class GeneralResult extends OcrResponseResult {
    private final List<WordSimple> wordList = new ArrayList<>();

    public List<WordSimple> getWordList() {
        return wordList;
    }
}
