/*
 * Re-indents a JSON string one character at a time. Lines break after opening brackets and commas
 * and before closing brackets, with one tab per nesting level.
 */
package com.ixrera.xiaoyu.okhttp;

/**
 * Description: 格式化json串
 */
public class JsonUtil {

  /**
   * 单位缩进字符串。
   */
  private static final String SPACE = "\t";

  /**
   * 返回格式化JSON字符串。
   * json 未格式化的JSON字符串。
   */
  public static String formatJson(String json) {
    if (null == json || "".equals(json)) {
      return "";
    }
    StringBuilder result = new StringBuilder();
    // number is the current nesting depth and sets how many tabs follow each line break. For
    // {"a":[1]} it goes to 1 after '{' and 2 after '[', then back to 1 and 0.
    int number = 0;
    char key;
    // 遍历输入字符串。
    char before = 0;
    for (int i = 0; i < json.length(); i++) {
      // 1、获取当前字符。
      key = json.charAt(i);
      // 2、如果当前字符是前方括号、前花括号做如下处理：
      if ((key == '[') || (key == '{')) {
        // （1）打印：当前字符、换行和缩进字符字符串。
        result.append(key);
        result.append('\n');
        ++number;
        addIndentBlank(result, number);
      }
      // 3、如果当前字符是后方括号、后花括号做如下处理：
      else if ((key == ']') || (key == '}')) {
        // （1）打印：换行和缩进字符字符串。
        result.append('\n');
        --number;
        addIndentBlank(result, number);
        result.append(key);
      }
      // 4、如果当前字符是逗号。逗号后面换行，并缩进，不改变缩进次数。
      else if (key == ',') {
        result.append(key);
        //减少 "\\,"换行的概率
        if (before != '\\') {
          result.append('\n');
          addIndentBlank(result, number);
        }
      }
      // 5、打印：当前字符。
      else {
        result.append(key);
      }
      before = key;
    }
    return result.toString();
  }

  /**
   * 添加space
   */
  private static void addIndentBlank(StringBuilder sb, int number) {
    for (int i = 0; i < number; i++) {
      sb.append(SPACE);
    }
  }
}
