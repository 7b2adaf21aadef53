/*
 * Wraps an element whose children come in six kinds: Text, Audio, Image, Video, URL and HTML. Each
 * kind has the same set of accessors: count, presence test, indexed read, remove, append, insert
 * and replace. Every read builds a new typed wrapper, such as TextType or AudioType, around the
 * found child. Every write passes a typed wrapper, with null alongside the element name, to the
 * inherited Node DOM helpers. adjustPrefix walks the six kinds in a fixed order and hands each
 * child to its own type's adjustPrefix, so one call descends through the child types' own
 * adjustPrefix methods.
 */
package jp.go.cydetia.mcml.xml.types;

import jp.go.cydetia.mcml.xml.altova.xml.Node;

import org.w3c.dom.Document;

public class DataType extends Node { /* contains Text, Audio, Image, Video, URL, HTML entities */
  /**
   * The no-argument constructor leaves setup to Node's no-argument constructor. The other three
   * pass a wrapper, a raw DOM node or a Document straight to the matching Node constructor.
   */
  public DataType() {
    
  }
  
  public DataType(DataType node) {
    super(node);
  }
  
  public DataType(org.w3c.dom.Node node) {
    super(node);
  }
  
  public DataType(Document doc) {
    super(doc);
  }
  
  @Override
  public void adjustPrefix() {
    org.w3c.dom.Node tmpNode;
    int count, i;
    count = getDomChildCount(1, null, "Text");
    for (i = 0; i < count; i++)
    {
      tmpNode = getDomChildAt(1, null, "Text", i);
      internalAdjustPrefix(tmpNode, true);
      new TextType(tmpNode).adjustPrefix();
    }
    count = getDomChildCount(1, null, "Audio");
    for (i = 0; i < count; i++)
    {
      tmpNode = getDomChildAt(1, null, "Audio", i);
      internalAdjustPrefix(tmpNode, true);
      new AudioType(tmpNode).adjustPrefix();
    }
    count = getDomChildCount(1, null, "Image");
    for (i = 0; i < count; i++)
    {
      tmpNode = getDomChildAt(1, null, "Image", i);
      internalAdjustPrefix(tmpNode, true);
      new ImageType(tmpNode).adjustPrefix();
    }
    count = getDomChildCount(1, null, "Video");
    for (i = 0; i < count; i++)
    {
      tmpNode = getDomChildAt(1, null, "Video", i);
      internalAdjustPrefix(tmpNode, true);
      new VideoType(tmpNode).adjustPrefix();
    }
    count = getDomChildCount(1, null, "URL");
    for (i = 0; i < count; i++)
    {
      tmpNode = getDomChildAt(1, null, "URL", i);
      internalAdjustPrefix(tmpNode, true);
      new URLType(tmpNode).adjustPrefix();
    }
    count = getDomChildCount(1, null, "HTML");
    for (i = 0; i < count; i++)
    {
      tmpNode = getDomChildAt(1, null, "HTML", i);
      internalAdjustPrefix(tmpNode, true);
      new HTMLType(tmpNode).adjustPrefix();
    }
  }
  
  /**
   * Bounds of 0 and Integer.MAX_VALUE say Text may be absent or repeated without limit. addText
   * itself does not check them.
   */
  public int getTextMinCount() {
    return 0;
  }
  
  public int getTextMaxCount() {
    return Integer.MAX_VALUE;
  }
  
  public int getTextCount() {
    return getDomChildCount(1, null, "Text");
  }
  
  public boolean hasText() {
    return hasDomChild(1, null, "Text");
  }
    
  /**
   * Each call returns a fresh TextType over the index-th Text child, so two calls with the same
   * index give two wrapper objects over the same DOM node. An out-of-range index is handled by
   * getDomChildAt.
   */
  public TextType getTextAt(int index) throws Exception {
    return new TextType(getDomChildAt(1, null, "Text", index));
  }
    
  /**
   * Shorthand for the first Text child, at index 0.
   */
  public TextType getText() throws Exception {
      return getTextAt(0);
  }
    
  public void removeTextAt(int index) {
    removeDomChildAt(1, null, "Text", index);
  }
    
  /**
   * Always removing index 0 works because each removal shifts the rest down. With three Text
   * children the loop removes index 0 three times, after which hasText is false. With none, the
   * loop body never runs.
   */
  public void removeText() {
    while (hasText())
      removeTextAt(0);
  }

  /**
   * Takes a typed wrapper, unlike ErrorType's adders, which store string values.
   */
  public void addText(TextType value) {
    appendDomElement(null, "Text", value);
  }

  public void insertTextAt(TextType value, int index) {
    insertDomElementAt(null, "Text", index, value);
  }
    
  public void replaceTextAt(TextType value, int index) {
    replaceDomElementAt(null, "Text", index, value);
  }
    
  /**
   * Audio, and below it Image, Video, URL and HTML, repeat the Text accessor pattern exactly,
   * differing only in the child name and the wrapper type.
   */
  public int getAudioMinCount() {
    return 0;
  }
  
  public int getAudioMaxCount() {
    return Integer.MAX_VALUE;
  }
  
  public int getAudioCount() {
    return getDomChildCount(1, null, "Audio");
  }
  
  public boolean hasAudio() {
    return hasDomChild(1, null, "Audio");
  }
    
  public AudioType getAudioAt(int index) throws Exception {
    return new AudioType(getDomChildAt(1, null, "Audio", index));
  }
    
  public AudioType getAudio() throws Exception {
      return getAudioAt(0);
  }
    
  public void removeAudioAt(int index) {
    removeDomChildAt(1, null, "Audio", index);
  }
    
  /**
   * Same drain-from-index-0 loop as removeText.
   */
  public void removeAudio() {
    while (hasAudio())
      removeAudioAt(0);
  }

  public void addAudio(AudioType value) {
    appendDomElement(null, "Audio", value);
  }

  public void insertAudioAt(AudioType value, int index) {
    insertDomElementAt(null, "Audio", index, value);
  }
    
  public void replaceAudioAt(AudioType value, int index) {
    replaceDomElementAt(null, "Audio", index, value);
  }
    
  public int getImageMinCount() {
    return 0;
  }
  
  public int getImageMaxCount() {
    return Integer.MAX_VALUE;
  }
  
  public int getImageCount() {
    return getDomChildCount(1, null, "Image");
  }
  
  public boolean hasImage() {
    return hasDomChild(1, null, "Image");
  }
    
  public ImageType getImageAt(int index) throws Exception {
    return new ImageType(getDomChildAt(1, null, "Image", index));
  }
    
  public ImageType getImage() throws Exception {
      return getImageAt(0);
  }
    
  public void removeImageAt(int index) {
    removeDomChildAt(1, null, "Image", index);
  }
    
  /**
   * Same drain-from-index-0 loop as removeText.
   */
  public void removeImage() {
    while (hasImage())
      removeImageAt(0);
  }

  public void addImage(ImageType value) {
    appendDomElement(null, "Image", value);
  }

  public void insertImageAt(ImageType value, int index) {
    insertDomElementAt(null, "Image", index, value);
  }
    
  public void replaceImageAt(ImageType value, int index) {
    replaceDomElementAt(null, "Image", index, value);
  }
    
  public int getVideoMinCount() {
    return 0;
  }
  
  public int getVideoMaxCount() {
    return Integer.MAX_VALUE;
  }
  
  public int getVideoCount() {
    return getDomChildCount(1, null, "Video");
  }
  
  public boolean hasVideo() {
    return hasDomChild(1, null, "Video");
  }
    
  public VideoType getVideoAt(int index) throws Exception {
    return new VideoType(getDomChildAt(1, null, "Video", index));
  }
    
  public VideoType getVideo() throws Exception {
      return getVideoAt(0);
  }
    
  public void removeVideoAt(int index) {
    removeDomChildAt(1, null, "Video", index);
  }
    
  public void removeVideo() {
    while (hasVideo())
      removeVideoAt(0);
  }

  public void addVideo(VideoType value) {
    appendDomElement(null, "Video", value);
  }

  public void insertVideoAt(VideoType value, int index) {
    insertDomElementAt(null, "Video", index, value);
  }
    
  public void replaceVideoAt(VideoType value, int index) {
    replaceDomElementAt(null, "Video", index, value);
  }
    
  public int getURLMinCount() {
    return 0;
  }
  
  public int getURLMaxCount() {
    return Integer.MAX_VALUE;
  }
  
  public int getURLCount() {
    return getDomChildCount(1, null, "URL");
  }
  
  public boolean hasURL() {
    return hasDomChild(1, null, "URL");
  }
    
  public URLType getURLAt(int index) throws Exception {
    return new URLType(getDomChildAt(1, null, "URL", index));
  }
    
  public URLType getURL() throws Exception {
      return getURLAt(0);
  }
    
  public void removeURLAt(int index) {
    removeDomChildAt(1, null, "URL", index);
  }
    
  public void removeURL() {
    while (hasURL())
      removeURLAt(0);
  }

  public void addURL(URLType value) {
    appendDomElement(null, "URL", value);
  }

  public void insertURLAt(URLType value, int index) {
    insertDomElementAt(null, "URL", index, value);
  }
    
  public void replaceURLAt(URLType value, int index) {
    replaceDomElementAt(null, "URL", index, value);
  }
    
  public int getHTMLMinCount() {
    return 0;
  }
  
  public int getHTMLMaxCount() {
    return Integer.MAX_VALUE;
  }
  
  public int getHTMLCount() {
    return getDomChildCount(1, null, "HTML");
  }
  
  public boolean hasHTML() {
    return hasDomChild(1, null, "HTML");
  }
    
  /**
   * Returns an HTMLType, whose adjustPrefix is empty, so nothing below an HTML child is adjusted.
   */
  public HTMLType getHTMLAt(int index) throws Exception {
    return new HTMLType(getDomChildAt(1, null, "HTML", index));
  }
    
  public HTMLType getHTML() throws Exception {
      return getHTMLAt(0);
  }
    
  public void removeHTMLAt(int index) {
    removeDomChildAt(1, null, "HTML", index);
  }
    
  public void removeHTML() {
    while (hasHTML())
      removeHTMLAt(0);
  }

  public void addHTML(HTMLType value) {
    appendDomElement(null, "HTML", value);
  }

  public void insertHTMLAt(HTMLType value, int index) {
    insertDomElementAt(null, "HTML", index, value);
  }
    
  public void replaceHTMLAt(HTMLType value, int index) {
    replaceDomElementAt(null, "HTML", index, value);
  }
    
}
