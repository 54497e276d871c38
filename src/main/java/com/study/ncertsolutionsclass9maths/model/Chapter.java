/*
 * Holds one exercise entry: the relative PDF path that is passed to OpenPdf and the label shown
 * for it in the chapter list, both changeable through setters.
 */
package com.study.ncertsolutionsclass9maths.model;

public class Chapter {
    String filePath;
    String fileDisplayName;
    public Chapter(String filePath, String fileDisplayName) {
        this.filePath = filePath;
        this.fileDisplayName=fileDisplayName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileDisplayName() {
        return fileDisplayName;
    }

    public void setFileDisplayName(String fileDisplayName) {
        this.fileDisplayName = fileDisplayName;
    }
}
