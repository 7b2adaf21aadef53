/*
 * Declares eight callbacks, a success and an error for each of recognition, translation, synthesis
 * and backward translation, each receiving a payload of type T.
 */
package com.zenrotro.multi;

/**
 * Callbacks for each step of a speech translation.
 * 
 */
public interface SpeechTranslatorListener<T> {
    public void onRecognitionSuccess(T param);
    public void onRecognitionError(T param);
 
    public void onTranslationSuccess(T param);
    public void onTranslationError(T param);
    
    public void onSynthesisSuccess(T param);
    public void onSynthesisError(T param);
    
    public void onBackwardTranslationSuccess(T param);
    public void onBackwardTranslationError(T param);
}
