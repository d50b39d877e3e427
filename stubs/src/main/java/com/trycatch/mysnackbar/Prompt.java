// Stand-in for mysnackbar's Prompt: the kind of a prompt bar.
package com.trycatch.mysnackbar;

public enum Prompt {
    ERROR
}
