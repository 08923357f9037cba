/*
 * Single-method callback that receives a result string through response.
 */
package com.beltenex.snipe;

public interface MyHttpCallback
{
  public abstract void response(String result);
}
