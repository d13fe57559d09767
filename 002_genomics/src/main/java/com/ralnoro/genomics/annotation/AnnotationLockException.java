package com.ralnoro.genomics.annotation;

/**
 * Exception for use when annotation lock database access and lock acquisition fails.
 */
public class AnnotationLockException extends AnnotationException
{
   /**
    * Creates an <code>AnnotationLockException</code> object with the
    * specified error message.
    *
    * @param  pMsg  the error message
    *
    **/
   public AnnotationLockException(String pMsg)
   {
      // Passes the message straight to AnnotationException and adds no state of its own.
      super(pMsg);
   }
}
