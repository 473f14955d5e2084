/*
 * Models a parsed column page as a tree. At the top is a list of blocks, and each block can carry
 * items, a setting for loading its own data, sub-blocks, topics, live streams and sub-categories.
 * Blocks, both sub-block kinds and items report a view type, so one list can choose a row layout
 * for each of them. Block types get a prefix, so a block type and an item display type with the
 * same text map to different view types. Most fields are only read after parsing. The few setters
 * let callers change a row's layout or record a like or a subscription.
 */
package com.fenmevik.component.newstwo.mvp.list.entity;

import com.fenmevik.component.commonres.base.adapter.ViewTypeItem;
import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * A column page: its blocks, each with its items, sub-blocks, topics, streams and sub-categories.
 * A block's view type is "BLOCK" + its type; an item's is its display type.
 */
public class NewsListEntity {
    /**
     * No initializer, so this is null when the data has no block list, and callers must check
     * before iterating. getBlock hands out this list itself, so changes made through it alter the
     * page.
     */
    private LinkedList<BlockBean> block;

    public LinkedList<BlockBean> getBlock() {
        return block;
    }

    /**
     * A block is both a row with its own view type and a holder of nested lists. None of the list
     * fields has an initializer, so each one is null when it is absent from the data.
     */
    public static class BlockBean implements ViewTypeItem {
        private String id;
        private String type;
        private String name;
        private String logo;
        private String cover;
        private String intro;
        private String father_id;
        private String template_name;
        private String redirect_url;
        /**
         * Zero when absent, because an int field defaults to zero.
         */
        private int show_num;
        private LinkedList<ItemsBean> items;
        /**
         * Holds a url and a set of parameters that describe where this block's own data comes
         * from.
         */
        private SettingBean setting;
        /**
         * Two separate lists: subblock holds full BlockBean subclasses with every block field,
         * while subblocks holds the lighter SubblocksBean.
         */
        private List<SubblockBean> subblock;
        private List<SubblocksBean> subblocks;
        private LinkedList<TopicsBean> topics;
        private List<StreamsBean> streams;
        private LinkedList<SubCategoryBean> sub_category;

        @Override
        public String getViewType() {
            // String concatenation turns a null type into the text "null", so an untyped block
            // gives "BLOCKnull". Type "3" gives "BLOCK3".
            return "BLOCK" + type;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        /**
         * Changing the type also changes the value getViewType returns, so this can move a block
         * to another row layout.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getCover() {
            return cover;
        }

        public String getIntro() {
            return intro;
        }

        public String getFather_id() {
            return father_id;
        }

        public String getTemplate_name() {
            return template_name;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public int getShow_num() {
            return show_num;
        }

        public LinkedList<ItemsBean> getItems() {
            return items;
        }

        public SettingBean getSetting() {
            return setting;
        }

        public List<SubblockBean> getSubblock() {
            return subblock;
        }

        public List<SubblocksBean> getSubblocks() {
            return subblocks;
        }

        public LinkedList<TopicsBean> getTopics() {
            return topics;
        }

        public List<StreamsBean> getStreams() {
            return streams;
        }

        public LinkedList<SubCategoryBean> getSub_category() {
            return sub_category;
        }

        /**
         * One entry in a block. Its display type serves directly as its view type.
         */
        public static class ItemsBean implements ViewTypeItem {
            private String id;
            private String type;
            private String title;
            private String intro;
            private String content;
            private String thumb;
            private String ext_image_1;
            private String ext_image_2;
            private String ext_image_3;
            private String hits_fake;
            private String display_type;
            private String video_cdn;
            private String wap_url;
            private String redirect_url;
            private String author_name;
            private String referer_author;
            /**
             * Passed without conversion to the date formatter in getTagAndPublishTimeWithLine, so
             * its unit is whatever that helper expects.
             */
            private long create_at;
            private long start_time;
            private long end_time;
            /**
             * No getter exposes this: it is read only by hasDuration and getDurationString, as a
             * number of seconds.
             */
            private int duration;
            private int has_video;
            /**
             * Has a setter, so a like action can update this item in place together with
             * likes_fake, and the next bind shows the new state.
             */
            private int is_like;
            private int likes_fake;
            private int live_status;
            private List<String> thumbs;
            private List<Object> video_files;
            private List<VideosBean> videos;
            private VideoInfoBean video_info;
            private List<DataTagsBean> data_tags;

            @Override
            public String getViewType() {
                // Null when the data has no display_type; setDisplay_type changes it and with it
                // the row layout.
                return display_type;
            }

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public String getContent() {
                return content;
            }

            public String getThumb() {
                return thumb;
            }

            public String getExt_image_1() {
                return ext_image_1;
            }

            public String getExt_image_2() {
                return ext_image_2;
            }

            public String getExt_image_3() {
                return ext_image_3;
            }

            public String getHits_fake() {
                return hits_fake;
            }

            public String getDisplay_type() {
                return display_type;
            }

            public void setDisplay_type(String display_type) {
                this.display_type = display_type;
            }

            public String getVideo_cdn() {
                return video_cdn;
            }

            public String getWap_url() {
                return wap_url;
            }

            public String getRedirect_url() {
                return redirect_url;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public String getReferer_author() {
                return referer_author;
            }

            public long getCreate_at() {
                return create_at;
            }

            public long getStart_time() {
                return start_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public int getHas_video() {
                return has_video;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public int getLikes_fake() {
                return likes_fake;
            }

            public void setLikes_fake(int likes_fake) {
                this.likes_fake = likes_fake;
            }

            public int getLiveStatus() {
                return live_status;
            }

            public List<String> getThumbs() {
                return thumbs;
            }

            public List<Object> getVideo_files() {
                return video_files;
            }

            public List<VideosBean> getVideos() {
                return videos;
            }

            public VideoInfoBean getVideo_info() {
                return video_info;
            }

            public List<DataTagsBean> getData_tags() {
                return data_tags;
            }

            /** The thumb, or the first extra image when there is none. */
            public String getImageURL() {
                // When thumb fails StringUtils' emptiness check, ext_image_1 is returned as it is,
                // even if it is also empty or null.
                return StringUtils.isNotEmpty(thumb) ? thumb : ext_image_1;
            }

            /** The first tag and the publish date with a line between, or the date alone. */
            public String getTagAndPublishTimeWithLine() {
                // The date part is always present; only the tag part is optional.
                String date = DateFormatUtils.getNewsDateIndex20190610(create_at);
                // Checks run in order: a null list, then an empty list, then an empty first tag
                // name. get(0) is therefore reached only on a non-empty list, and only the first
                // tag is ever used. A first tag named "Live" gives "Live | " followed by the date.
                boolean tagged = data_tags != null && !data_tags.isEmpty() && StringUtils.isNotEmpty(data_tags.get(0).getTag_name());
                return tagged ? data_tags.get(0).getTag_name() + " | " + date : date;
            }

            public boolean hasDuration() {
                // A duration of zero or below counts as none.
                return duration > 0;
            }

            /** The duration in seconds as mm:ss. */
            public String getDurationString() {
                // Integer division gives the whole minutes, and the remainder gives the seconds:
                // 125 gives "02:05". Minutes are not capped at 59, so 3700 gives "61:40".
                return String.format("%02d:%02d", duration / 60, duration % 60);
            }

            /**
             * One entry of the item's videos list, holding a single path.
             */
            public static class VideosBean {
                private String path;

                public String getPath() {
                    return path;
                }
            }

            /**
             * A single object holding a video path and its thumbnail image.
             */
            public static class VideoInfoBean {
                private String path;
                private String video_thumb;

                public String getPath() {
                    return path;
                }

                public String getVideo_thumb() {
                    return video_thumb;
                }
            }

            /**
             * Only the first tag's name is used, by getTagAndPublishTimeWithLine. Nothing here
             * reads tag_type.
             */
            public static class DataTagsBean {
                private String tag_name;
                private int tag_type;

                public String getTag_name() {
                    return tag_name;
                }

                public int getTag_type() {
                    return tag_type;
                }
            }
        }

        public static class SettingBean {
            private String url;
            private ParamsBean params;

            public String getUrl() {
                return url;
            }

            public ParamsBean getParams() {
                return params;
            }

            /**
             * Every value is kept as a string, is_grade included, so callers compare text rather
             * than numbers.
             */
            public static class ParamsBean {
                private String id;
                private String service_cid;
                private String region;
                private String attribute;
                private String is_grade;

                public String getId() {
                    return id;
                }

                public String getService_cid() {
                    return service_cid;
                }

                public String getRegion() {
                    return region;
                }

                public String getAttribute() {
                    return attribute;
                }

                public String getIs_grade() {
                    return is_grade;
                }
            }
        }

        /** A sub-block drawn as its own row; only the first of a block shows the head. */
        public static class SubblockBean extends BlockBean {
            /**
             * Only a setter exists, and the flag is false until setHasHead(true) is called.
             * Because the class extends BlockBean, a sub-block parses into the same fields and
             * reports the same "BLOCK" plus type view type.
             */
            private boolean hasHead;

            public void setHasHead(boolean hasHead) {
                this.hasHead = hasHead;
            }
        }

        /**
         * A lighter sub-block with only an id, a name, a logo, a link and a type.
         */
        public static class SubblocksBean implements ViewTypeItem {
            private String id;
            private String name;
            private String logo;
            private String redirect_url;
            private String type;

            @Override
            public String getViewType() {
                // The same "BLOCK" prefix as BlockBean, so a sub-block of type "3" gets the same
                // view type as a block of type "3".
                return "BLOCK" + type;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getRedirect_url() {
                return redirect_url;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * Does not implement ViewTypeItem, so a topic has no view type of its own.
         */
        public static class TopicsBean {
            private String id;
            private String name;
            private String intro;
            private String cover;
            private String type;
            private String redirect_url;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIntro() {
                return intro;
            }

            public String getCover() {
                return cover;
            }

            public String getType() {
                return type;
            }

            public String getRedirect_url() {
                return redirect_url;
            }
        }

        /**
         * A live stream with a name, an image and a list of urls, each url carrying a playback
         * value.
         */
        public static class StreamsBean {
            private String name;
            private String image;
            private List<LiveUrlsBean> live_urls;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public List<LiveUrlsBean> getLive_urls() {
                return live_urls;
            }

            public static class LiveUrlsBean {
                private String url;
                private int playback;

                public String getUrl() {
                    return url;
                }

                public int getPlayback() {
                    return playback;
                }
            }
        }

        public static class SubCategoryBean {
            private String id;
            private String name;
            private String intro;
            private String logo;
            private String redirect_url;
            private String type;
            /**
             * The setter lets a subscribe action update the flag in place on the parsed object.
             */
            private int issubscribe;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIntro() {
                return intro;
            }

            public String getLogo() {
                return logo;
            }

            public String getRedirect_url() {
                return redirect_url;
            }

            public String getType() {
                return type;
            }

            public int getIssubscribe() {
                return issubscribe;
            }

            public void setIssubscribe(int issubscribe) {
                this.issubscribe = issubscribe;
            }
        }
    }
}
