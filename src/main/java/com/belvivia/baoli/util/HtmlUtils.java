/*
 * Turns an HTML fragment into plain text: paragraph and line-break tags become CRLF breaks, img
 * tags become the placeholder [图片], and every other complete tag is removed. It works in two
 * passes, first collecting tag-like regex matches, then replacing each collected tag text
 * throughout the string. On any exception, including a null input, the input is returned
 * unchanged.
 */
package com.belvivia.baoli.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtils
{
    public static String removeHTML(String html)
    {
        try
        {
            String t = html;
            // Only <p followed by a space, a paragraph with attributes, is matched here; a bare
            // <p> is removed later without a break.
            t = t.replaceAll("<p .*?>", "\r\n");
            t = t.replaceAll("<br\\s*/?>", "\r\n");
            // Matches a '<' up to the next '>' or '<'; group 1 records which one ended it, so a
            // stray '<' in text can be told from a real tag.
            String regEx_html = "<[^><]+([><])";
            String regEx_img = "src\\s*=[\\s\"']?([^\\s\"'>]+)[\\s\"']?";// 图片 src 属性的正则表达式


            Pattern p_html = Pattern.compile(regEx_html);
            Matcher m_html = p_html.matcher(t);
            int start = 0;
            ArrayList<String[]> htmls = new ArrayList<String[]>();
            while (m_html.find(start))
            {
                String searchString[] = new String[m_html.groupCount() + 1];// 定义HTML标签字符串
                for (int i = 0; i <= m_html.groupCount(); i++)
                {
                    searchString[i] = m_html.group(i);
                }
                // Moves the search past this match; for example, "1 < 2 <b>" first matches "< 2
                // <", so start is pulled back one to the second '<' and "<b>" is found next.
                start = t.indexOf(m_html.group(0), start) + searchString[0].length();
                if (searchString[1].equals("<"))
                {
                    start--;
                }
                htmls.add(searchString);
            }


            for (int i = 0; i < htmls.size(); i++)
            {
                String ss[] = htmls.get(i);
                // Matches that ended in '<' are not tags and stay in the text.
                if (!ss[1].equals("<"))
                {
                    String tag = "";
                    if (ss[0].toLowerCase().startsWith("<img"))
                    {
                        tag = "[图片]";
                        regEx_html = regEx_img;
                    }
                    if (tag.length() > 1)
                    {
                        boolean findNeeded = !TextUtils.equals(tag, "[图片]");
                        if (findNeeded)
                        {
                            Pattern p = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
                            Matcher m = p.matcher(ss[0]);
                            if (m.find())
                            {
                                String[] child_ss = new String[m.groupCount() + 1];
                                for (int k = 0; k <= m.groupCount(); k++)
                                {
                                    child_ss[k] = m.group(k);
                                    // 子串分别是 ["src=cid:123$456","cid:123$456"]
                                }
                                if (child_ss[1].length() > 1)
                                {
                                    tag += child_ss[1] + " ) ";
                                }
                            }
                        }
                        t = t.replace(ss[0], tag);
                    }
                    else
                    {
                        // String.replace removes every occurrence of this tag text, so later
                        // duplicate entries find nothing to replace; for example,
                        // "a<br/>b<b>c</b>" ends as "a\r\nbc".
                        t = t.replace(ss[0], "");
                    }
                }
            }
            html = t;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return html;
    }
}
